/*
 * Maps string names to integer resource ids. The ids are kept as public, non-final static ints, so
 * any of them can be reassigned at runtime, and reads are not folded in as compile-time constants.
 */
package app.resources;

/** String resource ids. */
public abstract class AppStrings {
    /**
     * The ids rise but are not contiguous: for example, one value is skipped between
     * obleno_installation_id and obleno_server. No id should be worked out from a neighbour's
     * value.
     */
    public static int obleno_companion_zone = 2132017194;
    public static int obleno_endpoint = 2132017195;
    public static int obleno_installation_id = 2132017196;
    public static int obleno_server = 2132017198;
    public static int obleno_tar_player_id = 2132017199;
    public static int obleno_tr_player_id = 2132017200;
    public static int obleno_ts_player_id = 2132017201;
    public static int obleno_vr_player_id = 2132017202;
    public static int allowed_caller_log = 2132017213;
    public static int error_media_not_found = 2132017518;
    public static int generic_error = 2132017598;
    public static int media_route_menu_title = 2132017721;
    public static int notification_channel = 2132017859;
    public static int notification_channel_description = 2132017860;
    public static int notification_pause = 2132017861;
    public static int notification_play = 2132017864;
    public static int notification_skip_to_next = 2132017865;
    public static int notification_skip_to_previous = 2132017866;
    public static int podcasts_title = 2132017972;
    public static int recommended_title = 2132018006;
}
