/*
 * Runs the chat screen: it shows the conversation from ChatViewModel, sends text and image
 * attachments, and opens a full-screen image viewer. Loading starts in onCreate, and each
 * "com.norvavik.amedigital.NEW_CHAT_MESSAGE" local broadcast received between onResume and onPause
 * loads the messages again. The observers and listeners are separate classes that call back in
 * through the companion object's static methods. lastItem is set whenever the list is applied and
 * is read by every outgoing message. Attachments go through a permission check, then
 * CameraPreviewActivity, then onActivityResult, and finally sendAttachment.
 */
package com.norvavik.amedigital.ui.chat.list

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.broadcastreceiver.ChatMessageReceiver
import com.norvavik.amedigital.broadcastreceiver.ChatMessageReceiver.ChatMessageListener
import com.norvavik.amedigital.dialog.BlackFridayAlert
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.fromRemoteConfig
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.chat.AttachmentMessage
import com.norvavik.amedigital.model.chat.NewMessageRequest
import com.norvavik.amedigital.model.chat.ReopenRequest
import com.norvavik.amedigital.model.remoteconfig.ChatConfig
import com.norvavik.amedigital.ui.chat.list.item.ChatListDateItem
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem
import com.norvavik.amedigital.ui.components.tintableimageview.TintableImageView
import com.norvavik.amedigital.ui.preview.CameraPreviewActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ChatListActivity : SessionBaseActivity(), ChatMessageListener {

    @Inject
    lateinit var messageAlert: CustomAlertDialog

    @Inject
    lateinit var messageAlertBlackFriday: BlackFridayAlert

    @Inject
    lateinit var picasso: Picasso

    /**
     * Kept apart from cameraPermissionRequestCode (0) so that onRequestPermissionsResult can tell
     * a storage grant from a camera grant.
     */
    private val storagePermissionRequestCode: Int = 1
    /**
     * Used only for the CameraPreviewActivity result, which comes back in onActivityResult rather
     * than onRequestPermissionsResult.
     */
    private var cameraRequestCode: Int = 0
    private var cameraPermissionRequestCode: Int = 0
    /**
     * The newest item applied by applyLastItem; its message's numeric flag is copied into every
     * NewMessageRequest, so it must be set before anything is sent.
     */
    private var lastItem: ChatListItem? = null
    /**
     * Created in onCreate, which is why it already exists when onResume registers it; it is
     * unregistered in onPause.
     */
    private lateinit var mChatMessageReceiver: ChatMessageReceiver
    private var chatConfig: ChatConfig? = null
    /**
     * Created lazily on first access from the inherited viewModelFactory, scoped to this activity,
     * so the observers and companion helpers all share one instance.
     */
    private val chatListViewModel: ChatViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ChatViewModel::class.java)
    }
    private var chatAdapter: ChatAdapter? = null
    private val editorActionListener: TextView.OnEditorActionListener = SendEditorActionListener(this)

    /**
     * Held in fields so that each LiveData is observed by one fixed instance; observeViewModel
     * attaches the status observer to two sources.
     */
    private val messagesObserver: Observer<ArrayList<ChatListItem>?> = MessagesObserver<Any>(this)
    private val loadingStateObserver: Observer<Boolean?> = LoadingStateObserver<Any>(this)
    private val chatClosedObserver: Observer<Boolean?> = ChatClosedObserver<Any>(this)
    private val responseStatusObserver: Observer<ResponseStatus?> = ResponseStatusObserver<Any>(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        // The send button starts disabled and is only enabled by the text-change listener added in
        // setupListeners.
        findViewById<EditText>(R.id.etMessage).setOnEditorActionListener(editorActionListener)
        val ivSend: ImageView = findViewById(R.id.ivSend)
        ivSend.isEnabled = false
        setupListeners()
        observeViewModel()
        // Read before loadMessages. The alerts read this with safe calls, so a missing config
        // gives them null texts instead of failing.
        chatConfig =
            fromRemoteConfig(Gson(), "chat_config", ChatConfig::class.java)
        // The observers are attached just above, so the result of this first load reaches the UI
        // through them.
        chatListViewModel.loadMessages()
        mChatMessageReceiver = ChatMessageReceiver(this)
    }

    /**
     * Stops new-message broadcasts from triggering reloads while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mChatMessageReceiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // A grant simply re-runs the matching check, which now sees the permission and opens the
        // camera or gallery. A denial, or an empty result array from a cancelled request, does
        // nothing.
        if (requestCode == cameraPermissionRequestCode) {
            if ((grantResults.size == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                checkCameraPermission()
            }
        } else if (requestCode == storagePermissionRequestCode) {
            if ((grantResults.size == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                checkGalleryPermission()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so onChatMessage fires only while the activity is
        // resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mChatMessageReceiver,
            IntentFilter("com.norvavik.amedigital.NEW_CHAT_MESSAGE")
        )
    }

    private fun setupListeners() {
        val messageEditText: EditText = findViewById(R.id.etMessage)
        messageEditText.onTextChange(MessageTextListener(this))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(
            BackClickListener(
                this
            )
        )
        findViewById<ImageView>(R.id.ivSend).setOnClickListener(
            SendClickListener(
                this
            )
        )
        // The attach button offers the camera or the gallery.
        findViewById<TintableImageView>(R.id.ivAttachment).setOnClickListener { showShareSheet() }
        findViewById<ImageView>(R.id.ivCloseImageDetail).setOnClickListener(
            CloseImageClickListener(this)
        )
    }

    private fun observeViewModel() {
        // Send status and reopen status share responseStatusObserver, so both outcomes are handled
        // in one place.
        chatListViewModel.messagesLiveData.observe(this, messagesObserver)
        chatListViewModel.loadingLiveData.observe(this, loadingStateObserver)
        chatListViewModel.reopenedLiveData.observe(this, chatClosedObserver)
        chatListViewModel.sendMessageStatusLiveData.observe(
            this,
            responseStatusObserver
        )
        chatListViewModel.reopenStatusLiveData.observe(this, responseStatusObserver)
    }

    private fun clearChatClickListener(): View.OnClickListener {
        return ClearChatClickListener(this)
    }

    private fun cancelClickListener(): View.OnClickListener {
        return ChatCancelClickListener(this)
    }

    private fun goHomeClickListener(): View.OnClickListener {
        return ChatGoHomeClickListener(this)
    }

    private fun showBlackFridayAlert() {
        messageAlertBlackFriday.showAlert(
            this,
            chatConfig?.alertMessageTitle,
            chatConfig?.alertMessageDescription,
            chatConfig?.alertMessageButtonDefault,
            CloseChatClickListener(this), false
        )
    }

    /**
     * Hides the retry button, shows the spinner and clears the old bitmap before Picasso starts,
     * so a slow or failed load never leaves the previous image on screen. The retry button keeps
     * the same url, so a retry loads that image again.
     */
    private fun loadImageDetail(url: String) {
        findViewById<ImageView>(R.id.ivReloadImageDetail).setOnClickListener(
            ImageClickListener(
                this,
                url
            )
        )
        findViewById<ImageView>(R.id.ivReloadImageDetail).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pbImageDetail).visibility = View.VISIBLE
        findViewById<PhotoView>(R.id.ivImage).invalidate()
        findViewById<PhotoView>(R.id.ivImage).setImageResource(0)

        picasso.load(url).into(findViewById<PhotoView>(R.id.ivImage), ImageLoadCallback(
                this,
                url
            )
        )
    }

    /**
     * Uses the same config texts as showBlackFridayAlert but in the CustomAlertDialog dual-button
     * form, with ChatCloseClickListener as its action.
     */
    private fun showMessageAlert() {
        messageAlert.showDualAlert(
            this,
            chatConfig?.alertMessageTitle,
            chatConfig?.alertMessageDescription,
            chatConfig?.alertMessageButtonDefault,
            null,
            ChatCloseClickListener(this),
            null,
            false
        )
    }

    /**
     * Inflated without a parent, because the sheet is its only container. Both item listeners get
     * the dialog instance along with the activity.
     */
    private fun showShareSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet_chat_share, null)
        val camera: View = view.findViewById(R.id.llCamera)
        camera.setOnClickListener(BottomSheetFirstItemListener(this, bottomSheetDialog))
        val gallery: View = view.findViewById(R.id.llGallery)
        gallery.setOnClickListener(BottomSheetSecondItemListener(this, bottomSheetDialog))
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Before Android M, permissions are granted at install time, so the camera opens directly.
     * From M onward, requestCameraPermission checks and asks at runtime.
     */
    private fun checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission()
        } else {
            openCamera()
        }
    }

    /**
     * The attachment's text and file go out together with lastItem's numeric flag. If lastItem,
     * its message or that flag is null, or the file is null, the !! operators throw.
     */
    private fun sendAttachmentMessage(message: AttachmentMessage) {
        chatListViewModel.sendAttachment(
            NewMessageRequest(
                message.message,
                lastItem?.getMessage()?.numeric!!
            ), (message.file!!)
        )
    }

    /**
     * The text is read from the field at send time. Like sendAttachmentMessage, this throws if
     * lastItem's message or numeric flag is null.
     */
    private fun sendMessage() {
        val messageEditText: EditText = findViewById(R.id.etMessage)
        chatListViewModel.sendMessage(
            NewMessageRequest(
                messageEditText.getValue(),
                lastItem?.getMessage()?.numeric!!
            )
        )
    }

    /**
     * The same preview activity handles both sources: REQUEST_IMAGE_TYPE is true for the camera
     * and false for the gallery, and the result comes back in onActivityResult under
     * cameraRequestCode.
     */
    private fun openCameraPreview(fromCamera: Boolean) {
        val intent = Intent(this, CameraPreviewActivity::class.java)
        intent.putExtra("REQUEST_IMAGE_TYPE", fromCamera)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * Synchronized on the activity, so concurrent callers post their runnables one at a time. The
     * work itself runs on the UI thread through ChatListSetupRunnable.
     */
    @Synchronized
    private fun updateMessages(chatListItems: ArrayList<ChatListItem?>) {
        runOnUiThread(ChatListSetupRunnable(this, chatListItems))
    }

    private fun reopenChat(reopenRequest: ReopenRequest) {
        chatListViewModel.reopenChat(reopenRequest)
    }

    /**
     * Unlike loadImageDetail alone, this also makes the overlay visible first. onBackPressed hides
     * it again.
     */
    private fun showImageDetail(url: String) {
        findViewById<View>(R.id.containerImageDetail).visibility = View.VISIBLE
        loadImageDetail(url)
    }

    private fun openCamera() {
        openCameraPreview(true)
    }

    private fun openGallery() {
        openCameraPreview(false)
    }

    private fun checkGalleryPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery()
        } else {
            // Uses ActivityCompat, unlike the camera path, because this branch is reached on every
            // API level.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                storagePermissionRequestCode
            )
        }
    }

    /**
     * True only above two items: a list of three gives true, and a list of two gives false.
     */
    private fun hasMultipleItems(items: List<ChatListItem>): Boolean {
        return items.size > 2
    }

    /**
     * Clearing the recycled pool makes the RecyclerView inflate fresh item views rather than reuse
     * cached ones. The adapter is notified only if one has been set.
     */
    private fun clearChatList() {
        findViewById<RecyclerView>(R.id.rvChat)?.recycledViewPool?.clear()
        chatAdapter?.notifyDataSetChanged()
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            // The platform call is used here because checkCameraPermission only routes to this
            // method on Android M and later.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

    private fun sendMessageClickListener(): View.OnClickListener {
        return SendClickListener(this)
    }

    // A numeric last message switches the input to digits and disables attachments
    private fun applyLastItem(chatListItems: ArrayList<ChatListItem?>?) {
        // A null list throws at the !!. An empty list gives index -1, so nothing changes and
        // lastItem keeps its previous value.
        val lastMessageIndex: Int = chatListItems!!.size - 1
        if (lastMessageIndex >= 0) {
            lastItem = chatListItems[lastMessageIndex]
            val etMessage: EditText = findViewById(R.id.etMessage)
            if (lastItem?.getMessage()?.numeric == true) {
                etMessage.inputType = InputType.TYPE_CLASS_NUMBER
                findViewById<TintableImageView>(R.id.ivAttachment).isEnabled = false
            } else {
                etMessage.inputType = InputType.TYPE_CLASS_TEXT
                findViewById<TintableImageView>(R.id.ivAttachment).isEnabled = true
            }

            // When the newest entry is a date header, the input row is hidden with INVISIBLE,
            // which keeps its layout space so the list does not shift.
            if (lastItem is ChatListDateItem) {
                val containerAllMessage: LinearLayout = findViewById(R.id.containerAllMessage)
                containerAllMessage.visibility = View.INVISIBLE
            } else {
                val containerAllMessage: LinearLayout = findViewById(R.id.containerAllMessage)
                containerAllMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == cameraRequestCode) {
            if (data != null) {
                data.extras?.let {
                    // The extra must hold an AttachmentMessage, because a missing extra makes the
                    // cast to a non-null type throw. A result without a file ends handling here
                    // and sends nothing.
                    val attachmentMessage = it.getParcelable<Parcelable>("ATTACH_RESPONSE") as AttachmentMessage
                    if (attachmentMessage.file == null) {
                        return
                    }
                    sendAttachmentMessage(attachmentMessage)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes the image overlay first. Only when the overlay is not showing does it leave the
     * screen.
     */
    override fun onBackPressed() {
        val containerImageDetail: View = findViewById(R.id.containerImageDetail)
        if (containerImageDetail.visibility == View.VISIBLE) {
            findViewById<View>(R.id.containerImageDetail).visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by ChatMessageReceiver for each new-message broadcast, and reloads the whole list.
     */
    override fun onChatMessage() {
        chatListViewModel.loadMessages()
    }

    /**
     * Entry points for the Java listeners, observers and function references of this package.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: ChatListActivity): ChatViewModel = activity.chatListViewModel

        @JvmStatic
        fun getChatConfig(activity: ChatListActivity): ChatConfig? = activity.chatConfig

        @JvmStatic
        fun getChatAdapter(activity: ChatListActivity): ChatAdapter? = activity.chatAdapter

        @JvmStatic
        fun setChatAdapter(activity: ChatListActivity, adapter: ChatAdapter?) {
            activity.chatAdapter = adapter
        }

        @JvmStatic
        fun createRetryListener(activity: ChatListActivity): View.OnClickListener = RetryClickListener(activity)

        @JvmStatic
        fun createFinishListener(activity: ChatListActivity): View.OnClickListener = ChatFinishClickListener(activity)

        /**
         * createGoHomeListener and getErrorDialogListener return new instances of
         * ChatGoHomeClickListener and ChatCancelClickListener.
         */
        @JvmStatic
        fun createGoHomeListener(activity: ChatListActivity): View.OnClickListener = activity.goHomeClickListener()

        @JvmStatic
        fun getErrorDialogListener(activity: ChatListActivity): View.OnClickListener = activity.cancelClickListener()

        /**
         * Forwards to hasMultipleItems, so this is true only for more than two items.
         */
        @JvmStatic
        fun hasChatItems(activity: ChatListActivity, items: ArrayList<ChatListItem>): Boolean = activity.hasMultipleItems(items)

        /**
         * Forwards to applyLastItem, which updates lastItem, the input type, the attachment button
         * and the input row's visibility.
         */
        @JvmStatic
        fun setChatItems(activity: ChatListActivity, items: ArrayList<ChatListItem?>?) = activity.applyLastItem(items)

        @JvmStatic
        fun updateAdapter(activity: ChatListActivity, items: ArrayList<ChatListItem?>) = activity.updateMessages(items)

        /**
         * Forwards to clearChatList, which empties the recycled view pool and refreshes the
         * adapter.
         */
        @JvmStatic
        fun onChatListReady(activity: ChatListActivity) = activity.clearChatList()

        @JvmStatic
        fun showBlackFridayAlert(activity: ChatListActivity) = activity.showBlackFridayAlert()

        /**
         * Shows the dual-button CustomAlertDialog built in showMessageAlert.
         */
        @JvmStatic
        fun showLockedAlert(activity: ChatListActivity) = activity.showMessageAlert()

        /**
         * Reloads the messages the same way onCreate and onChatMessage do.
         */
        @JvmStatic
        fun retry(activity: ChatListActivity) = activity.chatListViewModel.loadMessages()

        @JvmStatic
        fun sendMessage(activity: ChatListActivity) = activity.sendMessage()

        /**
         * Reloads into the overlay without changing the container's visibility. openImageListener
         * below also shows the container.
         */
        @JvmStatic
        fun openImage(activity: ChatListActivity, url: String) = activity.loadImageDetail(url)

        @JvmStatic
        fun openImageListener(activity: ChatListActivity, url: String) = activity.showImageDetail(url)

        @JvmStatic
        fun reopenListener(activity: ChatListActivity, reopenRequest: ReopenRequest) = activity.reopenChat(reopenRequest)

        /**
         * The first sheet item leads to the camera and the second to the gallery, each through its
         * permission check.
         */
        @JvmStatic
        fun onBottomSheetFirstItem(activity: ChatListActivity) = activity.checkCameraPermission()

        @JvmStatic
        fun onBottomSheetSecondItem(activity: ChatListActivity) = activity.checkGalleryPermission()
    }
}
