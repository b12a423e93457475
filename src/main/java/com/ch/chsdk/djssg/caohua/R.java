package com.ch.chsdk.djssg.caohua;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class string {
        public static final int AlertCancel=0x7f030003;
        public static final int AlertMsg=0x7f030004;
        public static final int AlertOk=0x7f030002;
        public static final int AlertTitle=0x7f030001;
        public static final int Exit=0x7f030008;
        public static final int NetWorkSetting=0x7f030007;
        public static final int NetWorkTitle=0x7f030006;
        public static final int app_name=0x7f030000;
        public static final int double_click_exit_game=0x7f030005;
    }
}
