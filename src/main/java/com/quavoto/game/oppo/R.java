package com.quavoto.game.oppo;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static final int file_paths = 2131623937;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131492869;
        public static final int AppTheme = 2131492870;
        public static final int Theme_Dialog_Custom = 2131493158;
    }
}
