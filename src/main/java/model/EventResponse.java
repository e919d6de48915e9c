package model;

/** The events backend's answer to an upload; only its presence (a JSON body) is checked. */
public class EventResponse {
}
