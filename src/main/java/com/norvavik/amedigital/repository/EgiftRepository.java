/*
 * Implements the app-level EgiftApi by delegating to the service interface of the same simple name
 * in the repository.api package, which is why the field type is fully qualified. Reads of
 * categories, a single product and a product page pass straight through. Only payment adds error
 * translation.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;
import io.reactivex.Single;

import java.util.List;

public final class EgiftRepository
  implements EgiftApi
{
  private final com.norvavik.amedigital.repository.api.EgiftApi egiftService;
  
  public EgiftRepository(com.norvavik.amedigital.repository.api.EgiftApi egiftService)
  {
    this.egiftService = egiftService;
  }
  
  @Override
  public Single<List<EgiftCategory>> listEgiftCategories()
  {
    return this.egiftService.getCategories();
  }
  
  @Override
  public Single<EgiftPaymentResponse> payEgift(EgiftPaymentRequest egiftPaymentRequest)
  {
    // onErrorResumeNext swaps an HTTP 422 or 404 failure for ProductOutOfDateException through
    // EgiftErrorMapper. Successful responses and other errors reach the caller unchanged.
    Single<EgiftPaymentResponse> result = this.egiftService.payEgift(egiftPaymentRequest).onErrorResumeNext(EgiftErrorMapper.INSTANCE);
    return result;
  }
  
  @Override
  public Single<EgiftProduct> getEgiftProduct(String idCategory, String idProduct)
  {
    return this.egiftService.getProduct(idCategory, idProduct);
  }
  
  @Override
  public Single<EgiftProductListResponse> listEgiftProducts(String idCategory, int page, int pageSize)
  {
    // page and pageSize are forwarded as given, with no range check here.
    return this.egiftService.getCategoryProducts(idCategory, page, pageSize);
  }
}
