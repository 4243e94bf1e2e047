/**
 * Thrown when a check of the research identities fails.
 */
public class ProofException extends RuntimeException
{
	public ProofException(String message)
	{
		super(message);
	}
}
