package app.ui;

@RequiresApi(21)
public class WrappedException2 extends Exception {
    public WrappedException2(@Nullable3 Throwable th) {
        super(th);
    }

    public WrappedException2(@Nullable3 String str) {
        super(str);
    }

    public WrappedException2(@Nullable3 String str, @Nullable3 Throwable th) {
        super(str, th);
    }
}
