/*
 * Covers adding and then editing an address, going from the address list to the form and back.
 * Another user's address at the same CEP is stored first, so the list must still open empty, which
 * shows it holds only the signed-in user's addresses. Robolectric only records the form's
 * start-for-result, so the test builds the form itself, fills it in and hands its OK result back
 * to the list. That makes the list reload before the edit starts. The backend is queried directly
 * with the user's token to check what was saved.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import static com.norvavik.amedigital.AppStarter.callWithToken;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.myaccount.address.list.ListAddressActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import backend.BackendServer;
import backend.Store;

/**
 * From the address list the user adds an address whose street, district, city and state
 * the CEP lookup fills in, then edits its number; the backend keeps one address with the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class FormAddressTest {

    @Test
    public void anAddressFoundByItsCepIsAddedAndThenEdited() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        // This user only exists so the store holds another user's address at the same CEP the test
        // will type.
        Store.User neighbour = store.registerUser("47066304870", "vizinho72@example.com", "Hugo", "11931500072", "senha123");
        callWithToken(backend, store.issueAccessToken("user", neighbour.id), "POST", "api/customer/user/address", "{\"zipCode\":\"30130010\","
                + "\"address\":\"Avenida Afonso Pena\",\"number\":\"1\",\"district\":\"Centro\",\"city\":\"Belo Horizonte\",\"state\":\"MG\"}");
        Store.User user = store.registerUser("07028230074", "endereco72@example.com", "Iris", "11931500073", "senha123");
        String token = store.issueAccessToken("user", user.id);
        // Only this user's tokens go into Hawk, so the screens act as this user and never as the
        // neighbour.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(token, store.issueRefreshToken("user", user.id)));
        ListAddressActivity list = Robolectric.buildActivity(ListAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListAddressActivity.class)).setup().get();
        // The empty-state view becomes visible once the list has loaded and found no address, even
        // though the neighbour has one.
        waitFor(() -> list.findViewById(ResourceIds.tvNoData).getVisibility() == View.VISIBLE);

        list.findViewById(ResourceIds.btNewAddress).performClick();
        // The recorded start-for-result keeps the intent. The same intent is passed back later so
        // the list can match the result to its request.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        FormAddressActivity form = Robolectric.buildActivity(FormAddressActivity.class, add.intent).setup().get();
        field(form, ResourceIds.inputCEP).setText("30130010");
        // The form is not typed into until the CEP lookup has filled the city. The street is
        // checked next because the same lookup fills it.
        waitFor(() -> field(form, ResourceIds.inputCity).length() > 0);
        assertEquals("Avenida Afonso Pena", field(form, ResourceIds.inputAddress).getText().toString());
        field(form, ResourceIds.inputNumber).setText("250");
        form.findViewById(ResourceIds.btSaveAddress).performClick();
        waitFor(form::isFinishing);
        // The form must finish with RESULT_OK, which the test later passes to the list by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The backend list has a single entry at this point, so index 0 is the newly added
        // address.
        JsonObject added = addresses(backend, token).get(0).getAsJsonObject();
        assertEquals("250", added.get("number").getAsString());
        assertEquals("Belo Horizonte", added.get("city").getAsString());

        // Passing back the OK result for the original request makes the list reload, and the next
        // wait expects that reload to show one row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(ResourceIds.rvAddress);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        // The row is made and bound with the list's own adapter, so its click listener is the one
        // the list attaches, without relying on a laid-out child.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        FormAddressActivity editForm = Robolectric.buildActivity(FormAddressActivity.class, edit.intent).setup().get();
        // The edit form must open with the saved number, which shows the row passed its address to
        // the form.
        assertEquals("250", field(editForm, ResourceIds.inputNumber).getText().toString());
        field(editForm, ResourceIds.inputNumber).setText("260");
        editForm.findViewById(ResourceIds.btSaveAddress).performClick();
        waitFor(editForm::isFinishing);

        JsonArray saved = addresses(backend, token);
        assertEquals(1, saved.size());
        assertEquals("260", saved.get(0).getAsJsonObject().get("number").getAsString());
        // The id is the same as before the edit, so the address was updated in place and not
        // deleted and added again.
        assertEquals(added.get("id"), saved.get(0).getAsJsonObject().get("id"));
    }

    private static EditText field(FormAddressActivity form, int id) {
        // Every form field is a TextInputLayout, so the EditText inside it is the one that holds
        // the text.
        return ((TextInputLayout) form.findViewById(id)).getEditText();
    }

    private static JsonArray addresses(BackendServer backend, String token) throws Exception {
        // A null body is passed for the GET, and the answer is parsed as a JSON array of
        // addresses.
        return JsonParser.parseString(callWithToken(backend, token, "GET", "api/customer/user/address", null)).getAsJsonArray();
    }
}
