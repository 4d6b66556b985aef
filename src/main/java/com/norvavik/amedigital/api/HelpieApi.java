package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;

import java.util.List;

/**
 * revokeHelpieSkill takes the skill as a String and returns no typed body.
 */
public interface HelpieApi {

    g.b.p<List<HelpieSkill>> listHelpieSkills();

    g.b.p<Transaction> payHelpie(HelpiePaymentRequest request);

    g.b.b_2 revokeHelpieSkill(String skill);
}
