/*
 * Declares an empty package-private class with no fields or behavior.
 */
package view;

class EmptyHolder {
}
