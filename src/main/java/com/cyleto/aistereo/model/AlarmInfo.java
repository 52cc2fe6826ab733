package com.cyleto.aistereo.model;

/**
 * An alarm a reply may carry. No parser fills it yet, so it only shows in MessageMode.toString.
 */
public class AlarmInfo {
}
