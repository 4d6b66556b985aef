/*
 * Maps each bio access process result onto BecomeAmePlusFragment. LOADING shows the loader, and
 * SUCCESS opens the bio access fragment with the returned processId. ERROR starts bio access
 * directly only when the error data carries a document number. A null resource or status does
 * nothing.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus

import androidx.lifecycle.Observer
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse
import com.norvavik.amedigital.ui.utils.Resource

class BioAccessResultObserver(private val fragment: BecomeAmePlusFragment) : Observer<Resource<BioAccessProcessResponse>> {
    override fun onChanged(resource: Resource<BioAccessProcessResponse>?) {
        when (resource?.status) {
            Resource.Status.LOADING -> fragment.showLoading()
            Resource.Status.SUCCESS -> {
                // A null data or processId is still passed on, as a null process id.
                val processId = resource.data?.processId
                (fragment.activity as BecomeAmePlusActivity).showBioAccessFragment(processId)
            }
            Resource.Status.ERROR -> {
                // An ERROR without cpfcnpj is ignored, so the loading indicator is not hidden
                // here.
                val cpfCnpj = resource.data?.cpfcnpj
                if (cpfCnpj != null) {
                    fragment.startBioAccess(cpfCnpj)
                }
            }
            else ->Unit
        }
    }
}
