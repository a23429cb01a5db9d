/*
 * Empty class with no fields or methods; instances carry no data beyond their type.
 */
package com.beldelin.cainiuniu.models;

public class MessageEvent {
}
