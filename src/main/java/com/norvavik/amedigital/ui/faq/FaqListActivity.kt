/*
 * Hosts the FAQ and contact flow in one container, swapping a fragment in for each step while the
 * fragments call back into the activity to switch screens, set the header and read shared state.
 * That state includes the logged user, the chosen subject and detail, the classification id and a
 * pending email. fragmentCount tracks how many screens sit above the first one, so goBack knows
 * when to leave the activity instead of popping. A non-null pending email makes goBack rebuild the
 * flow from the first screen rather than step back once. Both error dialogs either rerun the
 * caller's request or close the activity.
 */
package com.norvavik.amedigital.ui.faq

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.faq.Classification
import com.norvavik.amedigital.model.faq.ClassificationSubject
import com.norvavik.amedigital.model.faq.FaqSendEmail
import com.norvavik.amedigital.model.faq.SubjectDetail
import com.norvavik.amedigital.repository.api.LoginState as FaqEnum
import com.norvavik.amedigital.ui.contact.ContactActivity
import com.norvavik.amedigital.ui.faq.contact.ClassificationFragment
import com.norvavik.amedigital.ui.faq.contact.FaqClassificationFragment
import com.norvavik.amedigital.ui.faq.contact.FaqSendEmailFragment
import com.norvavik.amedigital.ui.faq.contact.SubjectDetailFragment
import com.norvavik.amedigital.ui.faq.contact.SuccessEmailFragment
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import kotlinx.android.synthetic.main.activity_faq_list.*

class FaqListActivity : SessionBaseActivity() {

    // Declared lateinit, so the error dialogs below throw if it has not been assigned before they
    // run.
    lateinit var messageAlert: CustomAlertDialog

    var loggedUser: User? = null
        private set

    private var userFaqType: FaqEnum? = null

    var selectedSubject: ClassificationSubject? = null

    var selectedDetail: SubjectDetail? = null

    private var pendingEmail: FaqSendEmail? = null

    // Counts screens above the initial fragment: -1 before anything is shown, 0 on the first
    // screen, and one more for each back-stack push. For example, the classification list is 0,
    // showSubjectsFor makes it 1 and showSubjectDetails makes it 2.
    private var fragmentCount = -1

    // Holds, as a string, the id of the last classification opened through showSubjectsFor; it
    // stays empty until then.
    var selectedClassificationId = ""
        private set

    // obtemos extras referentes ao usuario logado
    private fun parseIntentExtras() {
        if (intent != null && intent.extras != null) {

            // Either extra may be missing, which leaves its field null; a null userFaqType later
            // makes isUserLogged return false.
            loggedUser = intent.extras!!.getParcelable("userLogged")

            userFaqType = intent.extras!!.getParcelable<Parcelable>("userLoggedFaqEnum") as FaqEnum?
        }
    }

    // metodo para gerenciar fragments
    private fun showInitialFragment() {
        val fragment = ClassificationFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Uses replace without addToBackStack, so this fragment is the bottom screen that popping
        // never removes.
        transaction.replace(R.id.containerFaq, fragment)
        transaction.commit()

        // Starting from -1 at launch or after a reset, this brings the counter to 0, the value at
        // which goBack leaves the activity.
        fragmentCount += 1
    }

    // checa se existe um usuario logado
    fun isUserLogged(): Boolean {
        // A partial login counts as not logged; only a non-null state other than the two excluded
        // ones returns true.
        return userFaqType != null && userFaqType != FaqEnum.USER_NOT_LOGGED && userFaqType != FaqEnum.USER_PARTIAL_LOGGED
    }

    fun showSubjectList() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.containerFaq, FaqSendEmailFragment())
        ft.addToBackStack(null)
        ft.commit()

        fragmentCount += 1
    }

    fun showEmailSuccess() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.containerFaq, SuccessEmailFragment())
        ft.addToBackStack(null)
        ft.commit()

        fragmentCount += 1
    }

    fun showSubjectDetails() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.containerFaq, SubjectDetailFragment())
        ft.addToBackStack(null)
        ft.commit()

        fragmentCount += 1
    }

    fun showConnectionError(tryAgain: () -> Unit) {

        // The first button reruns the caller's request, and the second closes the whole activity.
        this.messageAlert.showDualAlert(
            this,
            getString(R.string.generic_title_message_error),
            "Sem conexão com a internet",
            "Tentar novamente",
            "OK",
            { tryAgain() }, { finish() }, false
        )
    }

    fun setHeaderText(text: String) {
        tvFaqHeader.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_list)
        parseIntentExtras()
        if (savedInstanceState == null) {
            showInitialFragment()
        } else {
            // After recreation the fragment manager restores the initial fragment outside the back
            // stack, so the stack size equals the counter's value.
            fragmentCount = supportFragmentManager.backStackEntryCount
        }
        ivBack.setOnClickListener { goBack() }
    }

    fun goBack() {
        when {
            // A pending email means the email step was reached, so back clears it and rebuilds the
            // flow from the first screen instead of stepping back one fragment.
            pendingEmail != null -> {
                pendingEmail = null
                fragmentCount = -1
                // Popping with a null name and INCLUSIVE removes every back-stack entry, and a
                // fresh initial fragment then replaces whatever remains in the container.
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                showInitialFragment()
                return
            }
            fragmentCount == 0 -> {
                // On the first screen there is no entry of this flow left to pop, so the default
                // back handling runs.
                onBackPressed()
                return
            }
            else -> {
                supportFragmentManager.popBackStack()
                // Keeps the counter equal to the back-stack size after a single pop, for example 2
                // becomes 1.
                fragmentCount -= 1
            }
        }
    }

    fun finishFaq() {
        // Hands ContactActivity.RESULT_CODE back to the caller before closing.
        setResult(ContactActivity.RESULT_CODE)
        finish()
    }

    fun getPendingEmail(): FaqSendEmail? {
        return pendingEmail
    }

    fun setPendingEmail(email: FaqSendEmail?) {
        pendingEmail = email
    }

    fun showSubjectsFor(classification: Classification) {
        // Stored before the transaction so the next fragment can read it from the activity.
        selectedClassificationId = classification.id.toString()

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.containerFaq, FaqClassificationFragment())
        ft.addToBackStack(null)
        ft.commit()

        fragmentCount += 1

    }

    fun showUnknownError(tryAgain: () -> Unit) {
        this.messageAlert.showDualAlert(
            this,
            getString(R.string.generic_title_message_error),
            "Erro desconhecido. Tente novamente mais tarde",
            "Tentar novamente",
            "OK",
            { tryAgain() }, { finish() }, false
        )

    }
}
