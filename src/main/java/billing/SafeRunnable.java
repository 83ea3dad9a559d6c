package billing;

/** Runs {@link #execute()} and swallows anything it throws. */
public abstract class SafeRunnable implements Runnable
{
    @Override
    public void run()
    {
        try
        {
            execute();
        }
        catch (Throwable t)
        {
            // ignore
        }
    }

    /**
     * Anything thrown here, errors included, is dropped by run and never logged.
     */
    public abstract void execute();
}
