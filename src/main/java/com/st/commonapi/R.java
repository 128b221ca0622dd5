package com.st.commonapi;

/**
 * common模块资源ID定义类
 * 用于在运行时获取common模块中的资源ID
 */
public final class R {
    
    public static final class layout {
        /**
         * 加载对话框布局ID
         */
        public static final int load_view;

        static {
            load_view = 2131493211;
        }
        
        private layout() {}
    }
    
    public static final class id {
        /**
         * 对话框视图ID
         */
        public static final int dialog_view = 2131296550;
        
        /**
         * 进度条ID
         */
        public static final int progressBar;
        
        /**
         * 提示文本视图ID
         */
        public static final int tipTextView;

        static {
            progressBar = 2131297661;
            tipTextView = 2131297863;
        }
        
        private id() {}
    }
    
    public static final class color {
        /**
         * 主要强调色ID
         */
        public static final int colorAccent;

        static {
            colorAccent = 2131099714;
        }
        
        private color() {}
    }
    
    private R() {}
}
