/*
 * Holds only static final int constants, grouped into the nested classes DrawableIds, ColorIds and
 * StringIds. As compile-time constants, their values are copied into each class that uses them
 * when that class is compiled, so a change here reaches those users only once they are recompiled.
 */
package unnamed;

public final class ResourceIds
{
    /**
     * Twenty-one names in alphabetical order, with values rising one at a time from 2130837637 to
     * 2130837657.
     */
    public static final class DrawableIds
    {
        public static final int common_full_open_on_phone = 2130837637;
        public static final int common_google_signin_btn_icon_dark = 2130837638;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837639;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837640;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837641;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837642;
        public static final int common_google_signin_btn_icon_light = 2130837643;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837644;
        public static final int common_google_signin_btn_icon_light_focused = 2130837645;
        public static final int common_google_signin_btn_icon_light_normal = 2130837646;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837647;
        public static final int common_google_signin_btn_text_dark = 2130837648;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837649;
        public static final int common_google_signin_btn_text_dark_focused = 2130837650;
        public static final int common_google_signin_btn_text_dark_normal = 2130837651;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837652;
        public static final int common_google_signin_btn_text_light = 2130837653;
        public static final int common_google_signin_btn_text_light_disabled = 2130837654;
        public static final int common_google_signin_btn_text_light_focused = 2130837655;
        public static final int common_google_signin_btn_text_light_normal = 2130837656;
        public static final int common_google_signin_btn_text_light_pressed = 2130837657;

    }

    /**
     * Declaration order does not follow the values here. The default, disabled, focused and
     * pressed names hold 2131492896 to 2131492903, while the two bare names hold 2131492977 and
     * 2131492978.
     */
    public static final class ColorIds
    {
        /**
         * Has the same name as a DrawableIds constant but a different value. Only the enclosing
         * class name tells them apart, so statically importing both classes makes the bare name
         * ambiguous.
         */
        public static final int common_google_signin_btn_text_dark = 2131492977;
        public static final int common_google_signin_btn_text_dark_default = 2131492896;
        public static final int common_google_signin_btn_text_dark_disabled = 2131492897;
        public static final int common_google_signin_btn_text_dark_focused = 2131492898;
        public static final int common_google_signin_btn_text_dark_pressed = 2131492899;
        /**
         * One above common_google_signin_btn_text_dark in this class; each suffixed light constant
         * likewise sits four above its dark counterpart.
         */
        public static final int common_google_signin_btn_text_light = 2131492978;
        public static final int common_google_signin_btn_text_light_default = 2131492900;
        public static final int common_google_signin_btn_text_light_disabled = 2131492901;
        public static final int common_google_signin_btn_text_light_focused = 2131492902;
        public static final int common_google_signin_btn_text_light_pressed = 2131492903;

    }

    /**
     * Twenty-seven names in alphabetical order. Values rise one at a time from 2131165203 to
     * 2131165227, then jump to 2131165230 and 2131165231.
     */
    public static final class StringIds
    {
        public static final int accept = 2131165203;
        public static final int common_google_play_services_enable_button = 2131165204;
        public static final int common_google_play_services_enable_text = 2131165205;
        public static final int common_google_play_services_enable_title = 2131165206;
        public static final int common_google_play_services_install_button = 2131165207;
        public static final int common_google_play_services_install_text = 2131165208;
        public static final int common_google_play_services_install_title = 2131165209;
        public static final int common_google_play_services_notification_ticker = 2131165210;
        public static final int common_google_play_services_unknown_issue = 2131165211;
        public static final int common_google_play_services_unsupported_text = 2131165212;
        public static final int common_google_play_services_update_button = 2131165213;
        public static final int common_google_play_services_update_text = 2131165214;
        public static final int common_google_play_services_update_title = 2131165215;
        public static final int common_google_play_services_updating_text = 2131165216;
        public static final int common_google_play_services_wear_update_text = 2131165217;
        public static final int common_open_on_phone = 2131165218;
        public static final int common_signin_button_text = 2131165219;
        public static final int common_signin_button_text_long = 2131165220;
        public static final int create_calendar_message = 2131165221;
        public static final int create_calendar_title = 2131165222;
        public static final int debug_menu_ad_information = 2131165223;
        public static final int debug_menu_creative_preview = 2131165224;
        public static final int debug_menu_title = 2131165225;
        public static final int debug_menu_troubleshooting = 2131165226;
        public static final int decline = 2131165227;
        /**
         * The values 2131165228 and 2131165229 belong to no name in this class.
         */
        public static final int store_picture_message = 2131165230;
        public static final int store_picture_title = 2131165231;

    }

}
