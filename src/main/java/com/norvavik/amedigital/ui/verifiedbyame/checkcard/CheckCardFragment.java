/*
 * Screen that asks the user to check a card, keyed by a verified id taken from its arguments.
 * Companion.newInstance stores the id, and onViewCreated reads it back before wiring the two
 * buttons. The OK button goes through ValidateClickListener to openCheckCardFragment, which swaps
 * VerifiedByAmeValidateFragment into the container. The hold button goes through HoldClickListener
 * to showPostponeAlert, which needs messageAlert to have been injected by
 * CheckCardFragmentInjector. Views are found through a per-fragment id cache that onDestroyView
 * empties.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CheckCardFragment
  extends BaseFragment
{
  /**
   * The single Companion; newInstance on it is how callers build the fragment with its id
   * argument.
   */
  public static final Companion companion = new Companion(null);
  /**
   * Set by CheckCardFragmentInjector; getMessageAlert and showPostponeAlert throw an
   * uninitialized-property exception if it is read before injection.
   */
  public CustomAlertDialog messageAlert;
  /**
   * Filled by readCardIdArgument and handed on to the validate fragment; null means the id
   * argument was absent.
   */
  private String verifiedId;
  /**
   * Created lazily by findCachedView and maps a view id to the view found for it.
   */
  private HashMap viewCache;
  
  // Entry points for the button listeners, which cannot reach the private actions.
  public static final void access$showPostponeAlert(CheckCardFragment paramCheckCardFragment)
  {
    paramCheckCardFragment.showPostponeAlert();
  }
  
  public static final void access$openCheckCardFragment(CheckCardFragment paramCheckCardFragment)
  {
    paramCheckCardFragment.openCheckCardFragment();
  }
  
  /**
   * Listener that only closes the postpone alert.
   */
  private final View.OnClickListener createDismissListener()
  {
    return new DismissClickListener(this);
  }
  
  /**
   * Listener that closes the alert, sets activity result 1 and navigates back.
   */
  private final View.OnClickListener createConfirmListener()
  {
    return new ConfirmClickListener(this);
  }
  
  /**
   * Every link of the transaction chain is null-checked, so with no activity nothing happens. The
   * container's content is replaced by a validate fragment carrying verifiedId, and
   * addToBackStack(null) lets Back return to this screen.
   */
  private final void openCheckCardFragment()
  {
    FragmentActivity localActivity = getActivity();
    if (localActivity != null)
    {
      FragmentManager localFragmentManager = localActivity.getSupportFragmentManager();
      if (localFragmentManager != null)
      {
        FragmentTransaction localTransaction = localFragmentManager.beginTransaction();
        if (localTransaction != null)
        {
          localTransaction = localTransaction.replace(R.id.containerCheckCard, VerifiedByAmeValidateFragment.Companion.newInstance(verifiedId));
          if (localTransaction != null)
          {
            localTransaction = localTransaction.addToBackStack((String)null);
            if (localTransaction != null) {
              localTransaction.commit();
            }
          }
        }
      }
    }
  }
  
  /**
   * A missing Bundle or missing key both give null, which finishes the activity. The method still
   * returns normally, so onViewCreated goes on to set up the buttons.
   */
  private final void readCardIdArgument()
  {
    Bundle localBundle = getArguments();
    String localString;
    if (localBundle != null) {
      localString = localBundle.getString("KEY_CREDIT_CARD_VERIFIED_ID", (String)null);
    } else {
      localString = null;
    }
    verifiedId = localString;
    if (verifiedId == null)
    {
      Activity localActivity = getActivity();
      if (localActivity != null) {
        localActivity.finish();
      }
    }
  }
  
  /**
   * Uses findCachedView, which returns null until getView is available, so this must run only
   * after the view exists, as onViewCreated ensures.
   */
  private final void setupButtons()
  {
    ((Button)findCachedView(ResourceIds.btVerifiedOk)).setOnClickListener(new ValidateClickListener(this));
    ((Button)findCachedView(ResourceIds.btVerifiedHold)).setOnClickListener(new HoldClickListener(this));
  }
  
  /**
   * Throws if messageAlert was not injected or the fragment has no activity. The confirm and
   * dismiss listeners are passed in the order showDualAlert takes them, with false as the last
   * flag.
   */
  private final void showPostponeAlert()
  {
    CustomAlertDialog localCustomAlertDialog = messageAlert;
    if (localCustomAlertDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
      throw null;
    }
    FragmentActivity localActivity = getActivity();
    if (localActivity == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(localActivity, "activity!!");
    String str1 = "Adiar autenticação";
    String str2 = "Não deixe de validar a sua conta, além de garantir sua segurança ainda garante que você não tenha problemas para fazer suas compras.";
    String str3 = "OK";
    String str4 = "Fazer autenticação";
    View.OnClickListener localConfirmListener = createConfirmListener();
    View.OnClickListener localDismissListener = createDismissListener();
    boolean bool = false;
    localCustomAlertDialog.showDualAlert(localActivity, str1, str2, str3, str4, localConfirmListener, localDismissListener, bool);
  }
  
  /**
   * Used by the listener classes to close the alert; throws instead of returning null when
   * injection has not happened.
   */
  public final CustomAlertDialog getMessageAlert()
  {
    CustomAlertDialog localCustomAlertDialog = messageAlert;
    if (localCustomAlertDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
      throw null;
    }
    return localCustomAlertDialog;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    Intrinsics.checkParameterIsNotNull(paramLayoutInflater, "inflater");
    // Passing false leaves attaching the inflated layout to the fragment machinery rather than
    // adding it to the container here.
    return paramLayoutInflater.inflate(R.layout.fragment_verified_by_ame_check, paramViewGroup, false);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    Intrinsics.checkParameterIsNotNull(paramView, "view");
    super.onViewCreated(paramView, paramBundle);
    // The id must be read first so openCheckCardFragment has it when the OK button is tapped.
    readCardIdArgument();
    setupButtons();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Emptying the cache stops views of the destroyed hierarchy from being returned after the view
    // is recreated.
    clearFindViewByIdCache();
  }
  
  // Looks up views of the fragment's layout once and keeps them by id.
  public View findCachedView(int paramInt)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View localView1 = (View)viewCache.get(Integer.valueOf(paramInt));
    // On a miss, the view is searched from the fragment's root and the result is stored. With no
    // root yet, null is returned and nothing is cached. Example: the first call for btVerifiedOk
    // searches and stores, and a second call returns the stored view directly.
    if (localView1 == null)
    {
      View localView2 = getView();
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void clearFindViewByIdCache()
  {
    // The map is kept and only emptied; if it was never created there is nothing to do.
    HashMap localHashMap = viewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    /**
     * The id goes under KEY_CREDIT_CARD_VERIFIED_ID, the key readCardIdArgument reads. A null id
     * is stored as well and later makes the screen finish its activity.
     */
    public final CheckCardFragment newInstance(String paramString)
    {
      CheckCardFragment localCheckCardFragment = new CheckCardFragment();
      Bundle localBundle = new Bundle();
      localBundle.putString("KEY_CREDIT_CARD_VERIFIED_ID", paramString);
      localCheckCardFragment.setArguments(localBundle);
      return localCheckCardFragment;
    }
    
    /**
     * Only delegates to the private constructor; the static companion field is built through it
     * with null.
     */
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
