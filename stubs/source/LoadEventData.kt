// Stand-in for the media player's load event data: a parameter type only.
package source

class LoadEventData
