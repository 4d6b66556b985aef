/*
 * Implements the app-level UserApi for login, registration, user lookup, TOTP, photo upload and
 * session setup. It holds two instances of the same service interface plus an AuthApi for the
 * password token request. Private helpers store session flags in Hawk, tag Crashlytics and
 * AppsFlyer with the user, set the Forter account id and register the device. The public static
 * bridge methods expose those helpers outside the class. checkUserLogged and uploadUserPhoto
 * choose their schedulers themselves, so their observers run on the Android main thread.
 */
package com.norvavik.amedigital.repository;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.norvavik.amedigital.api.UserApi;
import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.UpdateEmail;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.UserTOTP;
import com.norvavik.amedigital.model.oauth.NewUserByOAuth;
import com.norvavik.amedigital.model.request.ValidateAmePlusDocumentRequest;
import com.norvavik.amedigital.model.response.PromotionalCashInResponse;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.norvavik.amedigital.util.AmePlusState;
import com.crashlytics.android.Crashlytics;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public final class UserSessionRepository
  implements UserApi
{
  /**
   * apiAuthApp serves registration, user search and photo upload, while apiAuthUser serves the
   * calls about the current user.
   */
  private final com.norvavik.amedigital.repository.api.UserApi apiAuthApp;
  private final com.norvavik.amedigital.repository.api.UserApi apiAuthUser;
  /**
   * Used only for the password token request in loginUser.
   */
  private final AuthApi sessionService;
  
  public UserSessionRepository(com.norvavik.amedigital.repository.api.UserApi apiAuthApp, com.norvavik.amedigital.repository.api.UserApi apiAuthUser, AuthApi sessionService)
  {
    this.apiAuthApp = apiAuthApp;
    this.apiAuthUser = apiAuthUser;
    this.sessionService = sessionService;
  }
  
  /**
   * Bridge that lets code outside the class run the private checkUserLogged. The other public
   * static methods below do the same for the remaining helpers and for the apiAuthUser field.
   */
  public static final void access$checkUserLogged(UserSessionRepository repository, ForterUserDevice device, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError)
  {
    repository.checkUserLogged(device, onComplete, onError);
  }
  
  public static final void reportCrashlyticsUser(UserSessionRepository repository, User user)
  {
    repository.reportCrashlyticsUser(user);
  }
  
  public static final void setMerchantAccountId(UserSessionRepository repository, User user)
  {
    repository.setMerchantAccountId(user);
  }
  
  public static final void saveUserSession(UserSessionRepository repository, User user)
  {
    repository.saveUserSession(user);
  }
  
  public static final com.norvavik.amedigital.repository.api.UserApi access$getApiAuthUser$p(UserSessionRepository repository)
  {
    return repository.apiAuthUser;
  }
  
  public static final void trackAppsFlyerUser(UserSessionRepository repository, User user)
  {
    repository.trackAppsFlyerUser(user);
  }
  
  public static final void initUserSession(UserSessionRepository repository, User user, ForterUserDevice device)
  {
    repository.initUserSession(user, device);
  }
  
  private void checkUserLogged(ForterUserDevice device, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError)
  {
    // Without a stored login the customer is loaded first; otherwise it continues directly
    if (Boolean.valueOf(false).equals(com.orhanobut.hawk.Hawk.get("KEY_USER_LOGGED", Boolean.valueOf(false))))
    {
      // A missing KEY_USER_LOGGED entry counts as false through the default. The user is loaded on
      // io, and UserLoginObserver, which receives the device and both callbacks, is called on the
      // main thread.
      this.apiAuthUser.getCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new UserLoginObserver(this, onError, device, onComplete));
    }
    else
    {
      // When the flag is already set, no request is made and onComplete runs synchronously on the
      // calling thread.
      onComplete.invoke();
    }
  }
  
  private void initUserSession(User user, ForterUserDevice device)
  {
    // Device registration is subscribed and left to run on io. Its outcome goes only to an
    // EmptyObserver, so the account id step below runs without waiting for it.
    sendForterDevice(device).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new EmptyObserver());
    IForterSDK forter = ForterSDK.getInstance();
    ForterAccountIDType idType = ForterAccountIDType.MERCHANT_ACCOUNT_ID;
    String id = user != null ? user.getId() : null;
    // A null user, or a user without an id, throws here after the device request has already been
    // subscribed.
    if (id == null) {
      throw new NullPointerException();
    }
    forter.setAccountUID(idType, id);
  }
  
  private void reportCrashlyticsUser(User user)
  {
    Crashlytics.setUserEmail(user != null ? user.getEmail() : null);
    Crashlytics.setUserName(user != null ? user.getName() : null);
  }
  
  private void saveUserSession(User user)
  {
    // Setting this flag makes checkUserLogged skip its network load from then on. The stored user
    // id may be null.
    com.orhanobut.hawk.Hawk.put("KEY_USER_LOGGED", Boolean.valueOf(true));
    com.orhanobut.hawk.Hawk.put("KEY_USER_ID", user != null ? user.getId() : null);
  }
  
  private void setMerchantAccountId(User user)
  {
    IForterSDK forter = ForterSDK.getInstance();
    ForterAccountIDType idType = ForterAccountIDType.MERCHANT_ACCOUNT_ID;
    String id = user != null ? user.getId() : null;
    if (id == null) {
      throw new NullPointerException();
    }
    forter.setAccountUID(idType, id);
  }
  
  private void trackAppsFlyerUser(User user)
  {
    AppsFlyerLib.getInstance().setCustomerUserId(user != null ? user.getId() : null);
    AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, user != null ? user.getEmail() : null);
  }
  
  @Override
  public Completable resendVerificationCode()
  {
    // The work lives in MarketingCloudSyncOnSubscribe, built per call with this repository, and
    // runs only when the Completable is subscribed.
    return Completable.create(new MarketingCloudSyncOnSubscribe(this));
  }
  
  @Override
  public Single<User> updateUserEmail(UpdateEmail email)
  {
    return this.apiAuthUser.updateEmail(email).doOnSuccess(new UserSessionConsumer(this));
  }
  
  @Override
  public Single<Token> registerOAuthUser(NewUserByOAuth newUserByOAuth, String smsCode, ForterUserDevice forterUserDevice)
  {
    // The device's mobile uid and the SMS code go along with the OAuth payload. TokenSaveMapper,
    // given this repository and the device, turns the registration response into the returned
    // Token stream.
    Single result = this.apiAuthApp.registerWithOAuth(forterUserDevice.getMobileUid(), smsCode, newUserByOAuth).subscribeOn(Schedulers.io()).flatMap(new TokenSaveMapper(this, forterUserDevice));
    return result;
  }
  
  @Override
  public Completable logoutUser(String qrCodeLink)
  {
    Token token = com.orhanobut.hawk.Hawk.get("KEY_AME_USER_TOKEN", null);
    // The stored token's refresh token and the QR code link are sent through loginWithQrCode, and
    // LoginResultMapper reduces the response to a Completable.
    return this.apiAuthUser.loginWithQrCode(token.getRefreshToken(), qrCodeLink).subscribeOn(Schedulers.io()).flatMapCompletable(LoginResultMapper.INSTANCE);
  }
  
  @Override
  public Single<PromotionalCashInResponse> getCashInPromotion(String id)
  {
    // Leaves the second argument to the service's default
    return com.norvavik.amedigital.repository.api.UserApi.UserApiDefaults.promotionalCashIn(this.apiAuthUser, id, false, 2, null);
  }
  
  @Override
  public Single<User> findUser(String cpfCnpj)
  {
    String document = MaskFormatter.INSTANCE.stripNonDigits(cpfCnpj);
    // AmePlusValidationMapper turns the validation response into the User, and LoginStateConsumer
    // sees that user before the caller does.
    Single result = this.apiAuthUser.validateAmePlusDocument(new ValidateAmePlusDocumentRequest(document)).subscribeOn(Schedulers.io()).flatMap(new AmePlusValidationMapper(this)).doOnSuccess(LoginStateConsumer.INSTANCE);
    return result;
  }
  
  @Override
  public Single<User> getCurrentUser()
  {
    return this.apiAuthUser.getCurrentUser().doOnSuccess(new CurrentUserSessionConsumer(this));
  }
  
  @Override
  public Single<UserTOTP> getUserTotp()
  {
    // The stored TOTP password is deleted on every call, whichever branch follows.
    com.orhanobut.hawk.Hawk.delete("KEY_TOTP_PASSWORD");
    // A missing secret falls back to an empty UserTOTP, and isValidUserTOTP on it then picks the
    // branch.
    UserTOTP userTOTP = com.orhanobut.hawk.Hawk.get("KEY_TOTP_SECRET", new UserTOTP("", ""));
    Single result;
    // A valid stored secret is reused, otherwise it is fetched together with the customer
    if (userTOTP.isValidUserTOTP())
    {
      result = Single.just(userTOTP);
    }
    else
    {
      // zip subscribes to both requests and TotpSecretCombiner merges the secret with the current
      // user. If either request fails, the result fails.
      result = Single.zip(this.apiAuthUser.getTotpSecret(), this.apiAuthUser.getCurrentUser(), TotpSecretCombiner.INSTANCE);
    }
    return result;
  }
  
  @Override
  public Single<Boolean> isUserBlocked()
  {
    Single result;
    // A cached AmePlus state answers without a request. Otherwise the user is loaded,
    // AmePlusConsumer observes it and AmePlusMapper derives the Boolean.
    if (AmePlusState.INSTANCE.isAmePlus())
    {
      result = Single.just(Boolean.valueOf(AmePlusState.INSTANCE.getAmePlusStatus()));
    }
    else
    {
      result = this.apiAuthUser.getCurrentUser().doOnSuccess(AmePlusConsumer.INSTANCE).flatMap(AmePlusMapper.INSTANCE);
    }
    return result;
  }
  
  @Override
  public Completable sendForterDevice(ForterUserDevice forterUserDevice)
  {
    return this.apiAuthUser.registerDevice(forterUserDevice);
  }
  
  @Override
  public Single<Boolean> isUserEnabled()
  {
    // doOnError lets CheckedEmailErrorHandler see a load failure without swallowing it. On success
    // UserUpdateConsumer runs first, then CheckedEmailMapper turns the user into the Boolean.
    Single result = this.apiAuthUser.getCurrentUser().doOnError(CheckedEmailErrorHandler.INSTANCE).doOnSuccess(new UserUpdateConsumer(this)).map(CheckedEmailMapper.INSTANCE);
    return result;
  }
  
  @Override
  public Single<User> getUser(String q)
  {
    // Input that passes either the CPF or the CNPJ validator is searched as a document; anything
    // else goes to searchByQuery.
    return !br.com.concretesolutions.canarinho.validator.Validador.CPF.ehValido(q) && !br.com.concretesolutions.canarinho.validator.Validador.CNPJ.ehValido(q) ? this.apiAuthApp.searchByQuery(q) : this.apiAuthApp.searchByDocument(q);
  }
  
  @Override
  public void loginUser(String authorization, String username, String password, ForterUserDevice forterUserDevice, Function1<? super Token, Unit> onComplete, Function1<? super AmeException, Unit> onError, Function0<Unit> onNetError)
  {
    // This call uses callbacks rather than Rx. The token request is enqueued with the literal
    // grant type "password", and TokenCallback receives the device and all three callbacks.
    this.sessionService.requestPasswordToken(authorization, "password", username, password).enqueue(new TokenCallback(this, forterUserDevice, onComplete, onError, onNetError));
  }
  
  @Override
  public void uploadUserPhoto(Function1<? super String, Unit> onComplete, Function1<? super Throwable, Unit> onError, File image)
  {
    // The file goes out as a multipart part named image under its own file name.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
    MultipartBody.Part body = MultipartBody.Part.createFormData("image", image.getName(), requestBody);
    com.norvavik.amedigital.repository.api.UserApi userService = this.apiAuthApp;
    userService.uploadImage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(new ResponseBodyObserver(onError, onComplete));
  }
}
