package com.wd.mobile.frames.frames.pushnotifications;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

/**
 * Verifier for com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemFrameParams, as for the
 * other WD frame params: the lateinit portrait layout ID is read, the background colour validated.
 */
public final class WDPushNotificationsSwitchItemFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj, Map<Class<?>, ? extends FieldValidator> fieldValidatorsMap) {
    if (!(verifiableObj instanceof WDPushNotificationsSwitchItemFrameParams)) throw new
        IllegalArgumentException("expected verifiableObj as instance of WDPushNotificationsSwitchItemFrameParams");
    WDPushNotificationsSwitchItemFrameParams params = (WDPushNotificationsSwitchItemFrameParams) verifiableObj;
    params.getPortraitLayoutID();
    FieldValidator colorStringValidator = fieldValidatorsMap.get(ColorString.class);
    if (colorStringValidator == null) throw new
        RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    colorStringValidator.validate(params.getBackgroundColor());
  }
}
