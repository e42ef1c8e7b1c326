// Stand-in for the rate dialog library's listener: onRateClick(which) a star chosen (0..4),
// onRatedInApp(stars, review) a review sent.
package ratedialog;

public interface RateDialogListener {
    void onRateClick(int which);

    void onRatedInApp(float stars, String review);
}
