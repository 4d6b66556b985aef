/*
 * Binds a list of chat items to a RecyclerView, picking a row layout and holder class from each
 * item's integer view type. The list passed to the constructor is stored by reference, not copied,
 * and item count, view type and binding all read it on every call. Only some holders get extra
 * collaborators: the solved-chat row gets the reopen callback, and the two attachment rows get the
 * Picasso instance and the open-image callback. Text and date rows get only their inflated view.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.ui.chat.list.holder.InputImageViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.InputTextViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.ChatViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.ResponseImageViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.ResponseTextViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.DateViewHolder;
import com.norvavik.amedigital.ui.chat.list.holder.ReopenChatViewHolder;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;
import com.squareup.picasso.Picasso;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    private final Picasso picasso;
    /**
     * Item count, view type and binding all index into this one list, so it must not change
     * between those calls without the adapter being told.
     */
    private final ArrayList<ChatListItem> chatObjects;
    private final Function1<ReopenRequest, Unit> reopenListener;
    private final Function1<String, Unit> openImageListener;

    @Override
    public void onBindViewHolder(ChatViewHolder chatItemViewHolder, int position) {
        // A null holder throws here. The item is taken from the same position getItemViewType
        // used, so the holder created for that type receives a matching item.
        Intrinsics.checkParameterIsNotNull(chatItemViewHolder, "holder");
        chatItemViewHolder.bind(this.chatObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return this.chatObjects.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating from the parent's context with attachToRoot false lets the RecyclerView add
        // the row itself while the parent's layout params still apply.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Mapping used here: 0 input text, 1 response text, 2 date, 3 solved row with the reopen
        // callback, 4 input attachment and 5 response attachment. These numbers must match what
        // ChatListItem.getViewType returns.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.chat_input_layout, parent, false);
                // Throws if inflate returned null, using the shortened expression text as the
                // message. The same check follows each inflate below.
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ut_layout, parent, false)");
                return new InputTextViewHolder(view);
            case 1:
                view = inflater.inflate(R.layout.chat_response_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026se_layout, parent, false)");
                return new ResponseTextViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.chat_date_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026te_layout, parent, false)");
                return new DateViewHolder(view);
            case 3:
                view = inflater.inflate(R.layout.chat_solved_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ed_layout, parent, false)");
                return new ReopenChatViewHolder(view, this.reopenListener);
            case 4:
                view = inflater.inflate(R.layout.chat_input_attach_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ch_layout, parent, false)");
                return new InputImageViewHolder(view, this.picasso, this.openImageListener);
            case 5:
                view = inflater.inflate(R.layout.chat_response_attach_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026ch_layout, parent, false)");
                return new ResponseImageViewHolder(view, this.picasso, this.openImageListener);
            // Any other type falls back to the response text row, so an unexpected view type is
            // drawn as plain text instead of failing.
            default:
                view = inflater.inflate(R.layout.chat_response_layout, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026se_layout, parent, false)");
                return new ResponseTextViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own type, and onCreateViewHolder turns that type into a holder. A
        // position outside the list throws from ArrayList.get.
        return this.chatObjects.get(position).getViewType();
    }

    public ChatAdapter(Picasso picasso, ArrayList<ChatListItem> chatObjects, Function1<? super ReopenRequest, Unit> reopenListener, Function1<? super String, Unit> openImageListener) {
        super();
        // Each argument is null-checked before it is stored, so a null fails at construction
        // instead of later inside a holder.
        Intrinsics.checkParameterIsNotNull(picasso, "picasso");
        Intrinsics.checkParameterIsNotNull(chatObjects, "chatObjects");
        Intrinsics.checkParameterIsNotNull(reopenListener, "reopenListener");
        Intrinsics.checkParameterIsNotNull(openImageListener, "openImageListener");
        this.picasso = picasso;
        this.chatObjects = chatObjects;
        // These casts only narrow the wildcard parameter types to the field types. They change
        // nothing at run time because generic types are erased.
        this.reopenListener = (Function1<ReopenRequest, Unit>) reopenListener;
        this.openImageListener = (Function1<String, Unit>) openImageListener;
    }
}
