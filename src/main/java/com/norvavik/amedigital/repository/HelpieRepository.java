/*
 * Implements HelpieApi over SkillsApi. Paying creates a rental, revoking a skill deletes the
 * rental with the given id, and listing returns the skills. No state or error handling is added,
 * so results and failures come straight from the service.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.HelpiePaymentRequest;
import com.norvavik.amedigital.repository.api.SkillsApi;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class HelpieRepository
  implements HelpieApi
{
  private final SkillsApi helpieService;
  
  public HelpieRepository(SkillsApi helpieService)
  {
    this.helpieService = helpieService;
  }
  
  @Override
  public Single<Transaction> payHelpie(HelpiePaymentRequest helpieRequest)
  {
    return this.helpieService.createRental(helpieRequest);
  }
  
  @Override
  public Single<List<HelpieSkill>> listHelpieSkills()
  {
    return this.helpieService.getSkills();
  }
  
  @Override
  public Completable revokeHelpieSkill(String id)
  {
    return this.helpieService.deleteRental(id);
  }
}
