package app.ui;

public final class Timeout
{
	public long durationNanos;
	public long startNanos = System.nanoTime();

	// duration is given in milliseconds and kept in nanoseconds
	public Timeout(long paramLong)
	{
		// Example: 250 ms becomes 250000000 ns; startNanos is taken at construction.
		this.durationNanos = (1000000L * paramLong);
	}
}
