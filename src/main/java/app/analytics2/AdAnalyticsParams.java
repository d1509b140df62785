/*
 * Builds the flat map of analytics parameters for an ad event. It starts from the shared defaults
 * and adds values read from the ads context, the macro context and the ad itself. Each optional
 * source is null-checked, so a missing context, ad or nested field only leaves its key out. The
 * context's own macro context wins over the one passed in.
 */
package app.analytics2;

import analytics.AnalyticsLifecycle;
import analytics.AnalyticsDefaults;

import vast.AdSystem;
import ads.vast.linear.CompanionAd;
import ads.vast.linear.Creative;
import ads.vast.linear.InLine;
import ads.vast.linear.MediaFile;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.MacroContext;
import com.obleno.common.AdPlayer;

import java.util.Map;

import addata.AdData;
import ads.AdsContext;

public abstract class AdAnalyticsParams {
	/**
	 * Either argument may be null. With ctx and ad both null, the result holds the defaults plus
	 * transactionId when macroContext supplies one.
	 */
	public static final Map<String, Object> defaultAnalyticsParams(AdsContext ctx, AdData ad, MacroContext macroContext) {
		Map<String, Object> rval = AnalyticsDefaults.defaultAnalyticsParams();
		if (ctx != null) {
			AnalyticsLifecycle lifecycle = ctx.getAnalyticsLifecycle();
			if (lifecycle != null) {
				rval.put("adsLifecycleId", lifecycle.getId());
			}
			rval.put("adCount", ctx.getAds().size());

			AdPlayer player = ctx.getAdPlayer();
			if (player != null) {
				rval.put("volume", player.getVolume());
			}
			// The parameter is overwritten here, so the passed macroContext is read only when ctx
			// is null or carries no macro context.
			MacroContext internalMacroContext = ctx.getMacroContext();
			if (internalMacroContext != null) {
				macroContext = internalMacroContext;
			}
		}
		if (macroContext != null) {
			String transactionId = macroContext.getTransactionId();
			if (transactionId != null) {
				rval.put("transactionId", transactionId);
			}
		}
		if (ad != null) {
			String adId = ad.getId();
			if (adId != null) {
				rval.put("adId", adId);
			}
			// Any Number is widened to double, so an Integer 5 is stored as 5.0.
			Number skipOffset = ad.getSkipOffset();
			if (skipOffset != null) {
				rval.put("skipOffset", skipOffset.doubleValue());
			}
			rval.put("adType", ad.apparentAdType().getRawValue());
			Ad inlineAd = ad.getInlineAd();
			if (inlineAd != null){
				InLine inline = inlineAd.getInLine();
				if (inline != null){
					AdSystem system = inline.getAdSystem();
					if (system != null){
						String value = system.getValue();
						if (value != null){
							rval.put("adSystem", value);
						}
					}
				}
			}
			Ad ijAd = ad.getInlineAd();
			if (ijAd != null) {
				Number sequence = ijAd.getSequence();
				if (sequence != null)
					rval.put("adSequence", sequence.intValue());
			}
			Creative creative = ad.getSelectedCreativeForMediaUrl();
			if (creative != null) {
				String creativeId = creative.getCreativeId();
				if (creativeId != null) {
					rval.put("creativeId", creativeId);
				}
			}
			// Audio ads take width and height from the selected companion, and other ads take them
			// from the selected media file. intValue truncates, so 300.9 becomes 300.
			if (ad.apparentAdType() == Ad.AdType.AUDIO) {
				CompanionAd companion = ad.getSelectedCompanionVast();
				if (companion != null) {
					Number width = companion.getWidth();
					if (width != null) {
						rval.put("width", width.intValue());
					}
				}
				CompanionAd companionForHeight = ad.getSelectedCompanionVast();
				// These early returns skip only the height today, but any key added after this
				// block would also be skipped when a dimension is missing.
				if (companionForHeight == null) return rval;
				Number height = companionForHeight.getHeight();
				if (height == null) return rval;
				rval.put("height", height.intValue());
			}
			else {
				MediaFile file = ad.getSelectedMediaFile();
				if (file != null) {
					Number width = file.getWidth();
					if (width != null) {
						rval.put("width", width.intValue());
					}
				}
				MediaFile fileForHeight = ad.getSelectedMediaFile();
				if (fileForHeight == null) return rval;
				Number height = fileForHeight.getHeight();
				if (height == null) return rval;
				rval.put("height", height.intValue());
			}
		}
		return rval;
	}
}
