// Stand-in for a finished background task: its result or its exception; listeners run on the main
// looper.
package d.d.b.a.l;

import android.os.Handler;
import android.os.Looper;

public class h_2<T> {
    private final T result;
    private final Exception exception;

    public h_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean e() {
        return exception == null;
    }

    public T b() {
        return result;
    }

    public Exception a() {
        return exception;
    }

    public h_2<T> a(final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
