/*
 * Empty interface with no members; it only names a type.
 */
package app.service;

public interface AppRunningUris {
}
