/**
 * The type of the canvases' unused OUT field.
 */
public class Output {}
