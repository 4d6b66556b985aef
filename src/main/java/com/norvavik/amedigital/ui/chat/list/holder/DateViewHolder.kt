/*
 * Shows a chat list item's date by writing its message's formatDateUser result into tvDateChat; a
 * null message sets null text.
 */
package com.norvavik.amedigital.ui.chat.list.holder

import android.view.View
import android.widget.TextView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem

class DateViewHolder(itemView: View) : ChatViewHolder(itemView) {

    private val dateTextView: TextView = itemView.findViewById(R.id.tvDateChat)

    override fun bind(chatObject: ChatListItem) {
        dateTextView.text = chatObject.message?.formatDateUser()
    }
}
