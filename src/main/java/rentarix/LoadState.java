/*
 * Names four load states: not loaded, loading, success and error.
 */
package rentarix;

public enum LoadState {
    NOT_LOADED,  LOADING, SUCCESS, ERROR;
}
