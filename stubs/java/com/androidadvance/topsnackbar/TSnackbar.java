// Stand-in for TopSnackbar's TSnackbar (com.androidadvance:topsnackbar, not served by Maven Central): a bar
// with a message (view id snackbar_text), an optional icon left of it and an action button (snackbar_action),
// shown at the top of the nearest CoordinatorLayout or content frame until it is dismissed.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView messageView;
    private final Button actionView;

    private TSnackbar(ViewGroup parent) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        messageView.setId(R.id.snackbar_text);
        view.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actionView = new Button(context);
        actionView.setId(R.id.snackbar_action);
        actionView.setVisibility(View.GONE);
        view.addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Only LENGTH_INDEFINITE is known here: the bar stays until dismiss. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        snackbar.messageView.setText(text);
        return snackbar;
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        for (View current = view; current != null; ) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("Nenhum CoordinatorLayout ou FrameLayout acima da view");
        }
        return fallback;
    }

    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
        return this;
    }

    public TSnackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /** Puts the drawable left of the message, sizeDp wide and high. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable drawable = AppCompatResources.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            int size = Math.round(sizeDp * view.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        messageView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        messageView.setCompoundDrawablePadding(padding);
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * The bar is added to its parent at once, with no slide-in animation and no queue of other
     * bars, whereas the library's bar animates in from the top.
     */
    public void show() {
        if (view.getParent() != null) {
            return;
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            coordinatorParams.gravity = Gravity.TOP;
            params = coordinatorParams;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        }
        parent.addView(view, params);
    }

    /**
     * The bar is removed at once, whereas the library's bar slides out before it is removed from
     * its parent.
     */
    public void dismiss() {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
