/*
 * Looks up a user by a query string through the user API. buildUseCaseObservable returns the
 * Single from getUser when both the params object and its query are present, and throws the
 * superclass's null-params message otherwise. The nested params type wraps the query, which it
 * labels q in its null-check messages and in toString.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchUserUseCase extends UseCaseExecutor<User, SearchUserUseCase.SearchUserParams> {
  private final UserApi userRepository;

  public SearchUserUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Single<User> buildUseCaseObservable(SearchUserParams searchUserParams) {
    // The argument is copied to a local before the nested null checks.
    SearchUserParams params = searchUserParams;
    // Both a null params and a null query fall through to the same exception below. For example,
    // passing null skips this block and throws.
    if(params != null) {
      String query = params.getQuery();
      if(query != null) {
        // The query string is passed unchanged; it is not trimmed and an empty string is not
        // rejected.
        return userRepository.getUser(query);
      }
    }

    // Thrown synchronously, so no Single is returned for missing input.
    throw new IllegalArgumentException(getParamsNullMessage());
  }

  public static final class SearchUserParams {
    public static final SearchUserParams.Companion Companion = new SearchUserParams.Companion(null);

    private final String query;

    public SearchUserParams(String query) {
      // The failure message names the argument q, not query, which matches the toString label.
      Intrinsics.checkParameterIsNotNull(query, "q");
      this.query = query;
    }

    public final String getQuery() {
      return query;
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Performs the same null check as the constructor, under the same q label, before building.
       */
      public final SearchUserParams create(String query) {
        Intrinsics.checkParameterIsNotNull(query, "q");
        return new SearchUserParams(query);
      }

      /**
       * The marker is unused; the static field passes null so it can reach the private
       * constructor.
       */
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
    }

    /**
     * Equality depends only on query, compared under Intrinsics.a. Keep hashCode on the same field; a
     * null query hashes to 0.
     */
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof SearchUserParams)) {
        return false;
      } else {
        SearchUserParams params = (SearchUserParams)other;
        return Intrinsics.areEqual(query, params.query);
      }
    }

    public int hashCode() {
      return query != null?query.hashCode():0;
    }

    /**
     * For example, a query of ana prints as Params(q=ana).
     */
    public String toString() {
      return "Params(q=" + query + ")";
    }
  }
}
