/*
 * Holds a time limit with start and end timestamps in milliseconds; start stamps the current
 * wall-clock time only when started is false, then sets the flag.
 */
package app.ui;

import java.io.Serializable;
import java.util.Calendar;

public final class ElapsedTimer
  implements Serializable
{
  boolean started;
  long startMillis;
  long endMillis;
  long limit;

  public ElapsedTimer(int limit)
  {
    this.limit = limit;
  }

  public final void start()
  {
    // While started stays true, repeated calls leave startMillis unchanged.
    if (!started)
    {
      started = true;

      if (endMillis == 0L)
        startMillis = Calendar.getInstance().getTimeInMillis();
      else
        startMillis = Calendar.getInstance().getTimeInMillis();
    }
  }
}
