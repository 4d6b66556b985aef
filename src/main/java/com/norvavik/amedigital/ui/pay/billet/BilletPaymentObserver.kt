/*
 * Observes a Resource<User> and, once it holds a user, copies the user's name, email, phone and
 * document onto the billet request and submits the payment. Every update first hides the loading
 * container, so only a LOADING update leaves it visible. An ERROR update or an unrecognised status
 * goes to PayBilletActivity.showError instead.
 */
package com.norvavik.amedigital.ui.pay.billet

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.utils.Resource

/**
 * Observa o usuário e preenche os dados restantes do boleto
 */
class BilletPaymentObserver(
    private val activity: PayBilletActivity
) : Observer<Resource<User>> {

    override fun onChanged(resource: Resource<User>?) {
        val loading = activity.findViewById<LinearLayout>(ResourceIds.containerLoading)
        loading.visibility = View.GONE

        // A null resource gives a null status, which falls through to the else branch and its
        // generic error message.
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS with no data returns at once, leaving the loading container hidden and
                // submitting nothing.
                val user: User = resource.data ?: return
                // The request is looked up again for each assignment, and if it is null the
                // assignments are skipped while the submission below still runs. Each user field
                // must be non-null, because !! throws NullPointerException otherwise.
                PayBilletActivity.getBilletRequest(activity)?.clientName = user.name!!
                PayBilletActivity.getBilletRequest(activity)?.clientEmail = user.email!!
                PayBilletActivity.getBilletRequest(activity)?.clientPhoneNumber = user.phone!!
                PayBilletActivity.getBilletRequest(activity)?.clientDocument = user.documentNumber!!

                // Esconde o loading
                activity.findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.GONE

                PayBilletActivity.submitPaymentFromActivity(activity)
            }

            Resource.Status.ERROR -> {
                // An ERROR resource must carry a message, because !! throws when it is null.
                PayBilletActivity.showError(activity,resource.message!!)
            }

            Resource.Status.LOADING -> {
                activity.findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.VISIBLE
            }

            else -> {
                PayBilletActivity.showError(activity,"Erro desconhecido. Tente novamente.")
            }
        }
    }
}
