// Stand-in for the XFrame library's IEvent: marks an object that receives events from BusManager.
package com.youth.xframe.event;

public interface IEvent {
}
