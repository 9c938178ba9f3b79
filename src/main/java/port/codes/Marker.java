/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package port.codes;

public interface Marker {
}
