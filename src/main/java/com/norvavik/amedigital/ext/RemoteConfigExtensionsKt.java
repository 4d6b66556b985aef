/*
 * Reads a JSON string from the FirebaseConfig singleton under the given key and parses it with the
 * receiving Gson into an instance of the requested class.
 */
package com.norvavik.amedigital.ext;

import com.norvavik.amedigital.util.FirebaseConfig;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigExtensionsKt {
   public static final <T> T fromRemoteConfig(Gson $this$fromRemoteConfig, String keyRemoteConfig, Class<T> classOfT) {
      Intrinsics.checkParameterIsNotNull($this$fromRemoteConfig, "$this$fromRemoteConfig");
      Intrinsics.checkParameterIsNotNull(keyRemoteConfig, "keyRemoteConfig");
      Intrinsics.checkParameterIsNotNull(classOfT, "classOfT");
      String json = FirebaseConfig.Companion.getInstance().getString(keyRemoteConfig);
      Object object = $this$fromRemoteConfig.fromJson(json, classOfT);
      // Primitives.wrap maps a primitive class such as int.class to Integer.class. That lets
      // cast() accept the boxed value Gson returns. Other classes pass through unchanged.
      return Primitives.wrap(classOfT).cast(object);
   }
}
