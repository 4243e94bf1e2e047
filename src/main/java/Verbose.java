public class Verbose
{
	/**
	 * Public and not final, so any class may switch it at runtime.
	 */
	public static boolean WORD = false; // global debug-output flag
}
