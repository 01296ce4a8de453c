package prefs;

import com.quadebex.ads.repo.entity.vo.AdsProfileVo;

import internal.PropertyReference1Impl;
import internal.Reflection;

import intrinsics.Intrinsics;

import properties.ReadWriteProperty;

import reflect.KProperty;

public final class AppPrefs {

/**
 * Index order 0 eula, 1 uuid, 2 authToken, 3 defaultProfile must match the getters; each property
 * name is its stored preference key.
 */
public static final KProperty[] delegates = {
Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPrefs.class), "acceptedEula", "getAcceptedEula()Z")),
Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPrefs.class), "uuid", "getUuid()Ljava/lang/String;")),
Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPrefs.class), "authToken", "getAuthToken()Ljava/lang/String;")),
Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                AppPrefs.class), "defaultProfile", "getDefaultProfile()Lcom/quadebex/ads/repo/entity/vo/AdsProfileVo;"))
};
public static final AppPrefs instance;


/** Provides Accepted EULA boolean property from Preferences store. */
public static final ReadWriteProperty<AppPrefs,Boolean> eulaDelegate;

/** Provides UUID string property from Preferences store. */
public static final ReadWriteProperty<AppPrefs, String> uuidDelegate;

/** Provides Auth Token string property from Preferences store. */
public static final ReadWriteProperty<AppPrefs, String> authTokenDelegate;

/** Provides AdsProfileVo (json string) property from Preferences store. */
public static final ReadWriteProperty<AppPrefs, AdsProfileVo> defaultProfileDelegate;

public final boolean getAcceptedEula() {
    // Reads false when the key was never written.
    return eulaDelegate.getValue(this, delegates[0]);
}

/**
 * Clears only token and profile; the EULA flag and uuid stay.
 */
public final void clearSession() {
    setAuthToken((String)null);
    setDefaultProfile((AdsProfileVo)null);
}

public final String getAuthToken() {
    return (String)authTokenDelegate.getValue(this, delegates[2]);
}

public final void setAuthToken(String authToken) {
    authTokenDelegate.setValue(this, delegates[2], authToken);
}

public final AdsProfileVo getDefaultProfile() {
    return (AdsProfileVo)defaultProfileDelegate.getValue(this, delegates[3]);
}

public final void setDefaultProfile(AdsProfileVo profile) {
    defaultProfileDelegate.setValue(this, delegates[3], profile);
}

static {
    // All delegates share this one holder, so they read and write the same preferences file.
    instance = new AppPrefs();
    PrefsHolder prefsHolder = new PrefsHolder(PrefsProvider.instance);
    eulaDelegate = (ReadWriteProperty)(new BooleanPrefDelegate(prefsHolder, false));
    // Both string delegates return null while their key is absent.
    uuidDelegate = (ReadWriteProperty)(new StringPrefDelegate(prefsHolder, (String)null));
    authTokenDelegate = (ReadWriteProperty)(new StringPrefDelegate(prefsHolder, (String)null));
    JsonSerializer serializer = JsonSerializer.instance;
    JsonDeserializer deserializer = JsonDeserializer.instance;
    Intrinsics.checkParameterIsNotNull(serializer, "serializer");
    Intrinsics.checkParameterIsNotNull(deserializer, "deserializer");

    // The profile is kept as a JSON string: serializer on write, deserializer on read.
    defaultProfileDelegate = (ReadWriteProperty)(new ObjectPrefDelegate(deserializer, prefsHolder, serializer));
}
}
