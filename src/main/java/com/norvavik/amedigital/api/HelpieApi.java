/*
 * Declares service calls: listing HelpieSkill entries, paying with a HelpiePaymentRequest, and
 * revoking a skill.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;

import java.util.List;

public interface HelpieApi {

    io.reactivex.Single<List<HelpieSkill>> listHelpieSkills();

    io.reactivex.Single<Transaction> payHelpie(HelpiePaymentRequest request);

    /**
     * Revocation takes the skill as a String and emits no body.
     */
    io.reactivex.Completable revokeHelpieSkill(String skill);
}
