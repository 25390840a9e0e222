// Stand-in for the media player's session record: a cast target only.
package session

class SessionRecord
