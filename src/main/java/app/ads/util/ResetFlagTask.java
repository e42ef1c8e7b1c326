package app.ads.util;

/** Clears the owning gate's flag when run. */
public class ResetFlagTask implements Runnable {
  public final ClickGate owner;
  public ResetFlagTask(ClickGate owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    // Setting the flag to false is the clear; any delay comes from whoever schedules this task.
    owner.busy = false;
  }
}
