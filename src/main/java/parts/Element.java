package parts;

/**
 * One element of the arrays that DialogActionListener can hold.
 */
public interface Element {
}
