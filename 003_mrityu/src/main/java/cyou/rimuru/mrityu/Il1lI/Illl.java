package cyou.rimuru.mrityu.Il1lI;

/**
 * The handlers the registry (II11) falls back to: {@link #do_}, for an attack with no handler, shows nothing.
 */
final class Illl {
    static final lII1 do_ = new lII1() {
        @Override
        public void do__2(IlIl context) {
        }

        @Override
        public void do_(IlIl context, I11I out) {
        }

        @Override
        public void do__3(Il1I icon, int value) {
        }

        @Override
        public int do__4() {
            return 0;
        }
    };

    private Illl() {
    }
}
