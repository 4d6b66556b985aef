/*
 * Shows one transport card's product groups, its masked card number and its place name, and reads
 * all of them from the arguments that newInstance writes. Tapping a group passes it through
 * ProductGroupClickAction to showProductGroup, which branches on the group's modal type. A
 * single-ticket group opens the credit screen for its first product. Daily and monthly groups open
 * the full product list. Each navigation replaces the card container and adds a back stack entry,
 * and it forwards the card and city values taken from this fragment's arguments.
 */
package com.norvavik.amedigital.ui.transportcard.products2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.enums.TransportCardModalType
import com.norvavik.amedigital.model.transportcard.TransportProduct
import com.norvavik.amedigital.model.transportcard.TransportProductGroup
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.transportcard.credit.TransportCreditFragment
import com.norvavik.amedigital.ui.transportcard.products.ProductsFragment
import com.norvavik.amedigital.ui.utils.MaskFormatter

class TransportProductsFragment : SessionBaseFragment() {

    private fun setupProductList() {
        // The also block runs even when arguments or the list is missing, so products!! then
        // throws NullPointerException.
        arguments?.getParcelableArrayList<TransportProductGroup>(KEY_TRANSPORT_PRODUCTS_GROUP).also { products ->
            requireView().findViewById<RecyclerView>(ResourceIds.rvTransportCardProducts).apply {
                // The cast only succeeds if ProductGroupClickAction is a function of
                // TransportProductGroup; otherwise it throws ClassCastException when the view is
                // set up.
                adapter = TransportProductAdapter(requireContext(), products!!, ProductGroupClickAction(this@TransportProductsFragment) as (TransportProductGroup) -> Unit)
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun setupCardInfo() {
        // A missing card id or mask pattern is replaced by an empty string before masking, so
        // applyMask never receives null.
        arguments?.getString(KEY_TRANSPORT_CARD_ID).also { cardId ->
            arguments?.getString(KEY_TRANSPORT_CARD_ID_MASK_PATTERN).also { maskPattern ->
                MaskFormatter.applyMask(cardId ?: "", MaskType.Custom, false, maskPattern ?: "").also {
                    requireView().findViewById<TextView>(ResourceIds.tvTransportCardNumber).text = it
                }
            }
        }

        // The place name is shown as stored, without any formatting.
        requireView().findViewById<TextView>(ResourceIds.tvTransportCardPlace).text = arguments?.getString(KEY_TRANSPORT_UI_PLACE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transport_product_modal_type_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setup steps look up views through requireView, so they can only run once
        // onCreateView has returned a view.
        setupProductList()

        setupCardInfo()
    }

    fun showProductGroup(group: TransportProductGroup) {
        when (group.modalType) {
            // Only the first product of a single-ticket group is used. For example, a group
            // holding [p1, p2] opens the credit screen for p1, and an empty group makes first()
            // throw NoSuchElementException.
            TransportCardModalType.AVULSO -> openProductDetail(group.products.first())
            // Daily and monthly groups share the same list screen, which receives the whole
            // product list.
            TransportCardModalType.DIARIO -> openProductList(group.products)
            TransportCardModalType.MENSAL -> openProductList(group.products)
        }
    }

    private fun openProductDetail(product: TransportProduct) {
        val cardId = arguments?.getString(KEY_TRANSPORT_CARD_ID) ?: ""
        // The mask pattern is forwarded only to the credit screen; openProductList does not pass
        // it on.
        val maskPattern = arguments?.getString(KEY_TRANSPORT_CARD_ID_MASK_PATTERN) ?: ""
        val cityId = arguments?.getString(KEY_TRANSPORT_CITY_ID) ?: ""
        val cityName = arguments?.getString(KEY_TRANSPORT_UI_PLACE_NAME) ?: ""
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // As in the other branch, Back returns to this group list.
            replace(R.id.containerTransportCard, TransportCreditFragment.companion.newInstance(cardId, maskPattern, cityId, cityName, product))
            addToBackStack(null)
            commit()
        }
    }

    private fun openProductList(list: List<TransportProduct>) {
        val cardId = arguments?.getString(KEY_TRANSPORT_CARD_ID) ?: ""
        val cityId = arguments?.getString(KEY_TRANSPORT_CITY_ID) ?: ""
        val cityName = arguments?.getString(KEY_TRANSPORT_UI_PLACE_NAME) ?: ""
        // The runtime cast throws ClassCastException if the group's products are held in a List
        // that is not an ArrayList.
        val products = list as ArrayList<TransportProduct>
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.containerTransportCard, ProductsFragment.companion.newInstance(cardId, cityId, cityName, products))
            addToBackStack(null)
            commit()
        }
    }

    /**
     * These keys are private, so the bundle can only be filled through newInstance and read by
     * this fragment.
     */
    companion object {
        private const val KEY_TRANSPORT_CARD_ID = "KEY_TRANSPORT_CARD_ID"
        private const val KEY_TRANSPORT_CARD_ID_MASK_PATTERN = "KEY_TRANSPORT_CARD_ID_MASK_PATTERN"
        private const val KEY_TRANSPORT_CITY_ID = "KEY_TRANSPORT_CITY_ID"
        private const val KEY_TRANSPORT_UI_PLACE_NAME = "KEY_TRANSPORT_UI_PLACE_NAME"
        private const val KEY_TRANSPORT_PRODUCTS_GROUP = "KEY_TRANSPORT_PRODUCTS_GROUP"

        /**
         * All values go into the fragment's arguments, which the framework restores when it
         * recreates the fragment, so nothing depends on constructor state.
         */
        fun newInstance(cardId: String, cardPattern: String, cityId: String, transportPlaceName: String, productsGroup: ArrayList<TransportProductGroup>): TransportProductsFragment {
            return TransportProductsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TRANSPORT_CARD_ID, cardId)
                    putString(KEY_TRANSPORT_CARD_ID_MASK_PATTERN, cardPattern)
                    putString(KEY_TRANSPORT_CITY_ID, cityId)
                    putString(KEY_TRANSPORT_UI_PLACE_NAME, transportPlaceName)
                    putParcelableArrayList(KEY_TRANSPORT_PRODUCTS_GROUP, productsGroup)
                }
            }
        }
    }
}
