package sync;

import android.content.Context;
import android.util.Pair;

import api.ApiRequests;
import api.FrameworkHelper;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.cvcql.parser.CvcqlCondition;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlQuery;
import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseProfiles;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import storage.ProfileStore;
import storage.SyncLocks;

import util.StringUtils;

/**
 * Fetches the CVCQL profiles served to this framework and tells whether the user is in one, from
 * what the SDK knows: predicted gender and age, district, subscription, language. A condition on
 * data the SDK does not hold (visits, consumption, peripherals, acorn, audiences) is indeterminate.
 */
public final class DataSyncTask {
    public final Context context;
    public final PrefsRepository prefs;

    public DataSyncTask(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** Refreshes the stored profiles when the service can be called. */
    public void run() {
        if (prefs.getFrameworkData() == null || !FrameworkHelper.isLockDownExpired(context, prefs)) {
            return;
        }
        Pair<Boolean, ResponseProfiles> result = ApiRequests.fetchProfiles(context, prefs);
        if (result.first && result.second != null && result.second.getProfiles() != null) {
            synchronized (SyncLocks.profileLock) {
                new ProfileStore(context).saveAll(result.second.getProfiles());
            }
        }
    }

    /** An empty name is every user; an unknown profile is indeterminate. */
    public Pair<ProfileTrilean, ContainerProfile> checkProfile(String profileName) {
        if (!StringUtils.hasText(profileName)) {
            return new Pair<>(ProfileTrilean.TRUE, null);
        }
        ContainerProfile profile;
        synchronized (SyncLocks.profileLock) {
            profile = new ProfileStore(context).getProfile(profileName);
        }
        if (profile == null || profile.getQuery() == null) {
            return new Pair<>(ProfileTrilean.INDETERMINATE, profile);
        }
        CvcqlQuery q = profile.getQuery();
        List<ProfileTrilean> parts = new ArrayList<>();
        parts.add(all(q.getCvcqlAndList()));
        parts.add(any(q.getCvcqlOrList()));
        if (q.getCvcqlNot() != null) {
            parts.add(not(evaluate(q.getCvcqlNot())));
        }
        parts.add(leaf(q.getGender() == null ? null : q.getGender().getEquals(), "GENDER_LGBM"));
        parts.add(leaf(q.getAge() == null ? null : q.getAge().getRange(), "AGE_LGBM"));
        parts.add(district(q.getLivesIn() == null ? null : q.getLivesIn().getName()));
        parts.add(subscription(q.getSubscription() == null ? null : q.getSubscription().getLevel()));
        if (q.getPreferredLanguage() != null) {
            parts.add(language(q.getPreferredLanguage().getEquals(), q.getPreferredLanguage().getStartsWith()));
        }
        if (q.getHasVisited() != null || q.getPassBy() != null || q.getBelongsTo() != null || q.getAcornCode() != null
                || q.getConsumption() != null || q.getPeripheral() != null) {
            parts.add(ProfileTrilean.INDETERMINATE);
        }
        return new Pair<>(and(parts), profile);
    }

    private ProfileTrilean evaluate(CvcqlCondition c) {
        List<ProfileTrilean> parts = new ArrayList<>();
        parts.add(all(c.getCvcqlAndList()));
        parts.add(any(c.getCvcqlOrList()));
        if (c.getCvcqlNot() != null) {
            parts.add(not(evaluate(c.getCvcqlNot())));
        }
        parts.add(leaf(c.getGender() == null ? null : c.getGender().getEquals(), "GENDER_LGBM"));
        parts.add(leaf(c.getAge() == null ? null : c.getAge().getRange(), "AGE_LGBM"));
        parts.add(district(c.getLivesIn() == null ? null : c.getLivesIn().getName()));
        parts.add(subscription(c.getSubscription() == null ? null : c.getSubscription().getLevel()));
        if (c.getPreferredLanguage() != null) {
            parts.add(language(c.getPreferredLanguage().getEquals(), c.getPreferredLanguage().getStartsWith()));
        }
        if (c.getHasVisited() != null || c.getPassBy() != null || c.getBelongsTo() != null || c.getAcornCode() != null
                || c.getConsumption() != null || c.getPeripheral() != null) {
            parts.add(ProfileTrilean.INDETERMINATE);
        }
        return and(parts);
    }

    private ProfileTrilean all(List<CvcqlCondition> conditions) {
        List<ProfileTrilean> parts = new ArrayList<>();
        for (CvcqlCondition c : conditions) {
            parts.add(evaluate(c));
        }
        return and(parts);
    }

    private ProfileTrilean any(List<CvcqlCondition> conditions) {
        if (conditions.isEmpty()) {
            return ProfileTrilean.TRUE;
        }
        ProfileTrilean result = ProfileTrilean.FALSE;
        for (CvcqlCondition c : conditions) {
            ProfileTrilean each = evaluate(c);
            if (each == ProfileTrilean.TRUE) {
                return each;
            }
            if (each == ProfileTrilean.INDETERMINATE) {
                result = each;
            }
        }
        return result;
    }

    private static ProfileTrilean and(List<ProfileTrilean> parts) {
        ProfileTrilean result = ProfileTrilean.TRUE;
        for (ProfileTrilean each : parts) {
            if (each == ProfileTrilean.FALSE) {
                return each;
            }
            if (each == ProfileTrilean.INDETERMINATE) {
                result = each;
            }
        }
        return result;
    }

    private static ProfileTrilean not(ProfileTrilean value) {
        return value == ProfileTrilean.TRUE ? ProfileTrilean.FALSE
                : value == ProfileTrilean.FALSE ? ProfileTrilean.TRUE : value;
    }

    private static ProfileTrilean of(String wanted, String known) {
        if (!StringUtils.hasText(known) || "unknown".equals(known) || "-1".equals(known)) {
            return ProfileTrilean.INDETERMINATE;
        }
        return wanted.equalsIgnoreCase(known) ? ProfileTrilean.TRUE : ProfileTrilean.FALSE;
    }

    private ProfileTrilean leaf(String wanted, String key) {
        return wanted == null ? ProfileTrilean.TRUE : of(wanted, prefs.preferences.getString(key, null));
    }

    private ProfileTrilean district(String wanted) {
        if (wanted == null) {
            return ProfileTrilean.TRUE;
        }
        String district = prefs.preferences.getString("USER_META_DISTRICT", null);
        return of(wanted, district != null ? district : prefs.preferences.getString("IP_USER_DISTRICT", null));
    }

    private ProfileTrilean subscription(String wanted) {
        return wanted == null ? ProfileTrilean.TRUE : of(wanted, prefs.getUserMetadata().optString("subscription", null));
    }

    private static ProfileTrilean language(String equals, String startsWith) {
        String language = Locale.getDefault().toLanguageTag();
        if (equals != null) {
            return language.equalsIgnoreCase(equals) ? ProfileTrilean.TRUE : ProfileTrilean.FALSE;
        }
        return startsWith == null || language.toLowerCase(Locale.ROOT).startsWith(startsWith.toLowerCase(Locale.ROOT))
                ? ProfileTrilean.TRUE : ProfileTrilean.FALSE;
    }
}
