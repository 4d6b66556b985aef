/*
 * Holds the card-entry screen's state in two LiveData streams, one for validation results and one
 * for the product-group request. validateCardId posts a ValidationField for a card id.
 * requestProducts emits Loading at once and then starts the use case with a
 * ProductGroupsSubscriber bound to this view model.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.MyApplication
import com.norvavik.amedigital.R
import com.norvavik.amedigital.usecase.transport.GetProductGroupsUseCase
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.transportcard.TransportProductGroup
import com.norvavik.amedigital.ui.utils.Resource

class TransportDataUserViewModel(private val getTransportProductsUseCase: GetProductGroupsUseCase): ViewModel() {

    // -- Live Data
    var productGroupsLiveData: MutableLiveData<Resource<List<TransportProductGroup>>> = MutableLiveData<Resource<List<TransportProductGroup>>>()
        /**
         * The private setter stops the reference from being swapped, so observers that are already
         * attached keep receiving values.
         */
        private set
    var validationLiveData: MutableLiveData<ValidationField> = MutableLiveData<ValidationField>()
        private set

    /**
     * The check runs on the trimmed text. Null or blank gives the required message, and fewer than
     * 9 characters gives the invalid message. Any separators count toward the length, so
     * "12345678" fails and "123456789" passes.
     */
    fun validateCardId(cardId: String?) {
        cardId?.trim().let {
            if (it.isNullOrBlank()) {
                validationLiveData.value = ValidationField(false, MyApplication.instance.getString(R.string.transport_card_required))
            } else if (it.length < 9) {
                validationLiveData.value = ValidationField(false, MyApplication.instance.getString(R.string.transport_card_invalid_card_id))
            } else {
                validationLiveData.value = ValidationField(true, "")
            }
        }
    }

    fun requestProducts(cityId: String, cardId: String) {
        // Set synchronously before the use case starts, so observers show the loader before any
        // result can arrive.
        productGroupsLiveData.value = Resource.factory.loading()
        getTransportProductsUseCase.execute(
                ProductGroupsSubscriber(this),
                GetProductGroupsUseCase.GetProductGroupsParams(cityId, cardId))
    }
}
