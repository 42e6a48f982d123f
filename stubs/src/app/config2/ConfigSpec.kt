// Stand-in for the Kakao SDK (not served here): the token store its token-manager holder
// (app.config2.ThemeConfig, in the app tree) hands out. Nobody signs in here, so no caller reads or
// writes a token through it: it has no members.
package app.config2

interface ConfigSpec
