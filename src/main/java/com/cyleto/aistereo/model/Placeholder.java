package com.cyleto.aistereo.model;

/**
 * Has no fields or methods, so it carries only its type.
 */
public class Placeholder {
}
