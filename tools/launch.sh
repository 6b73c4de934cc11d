#!/bin/sh
# Starts a program under Robolectric against the stand-in server (src/test/kotlin/.../eko/Launch.kt):
#   tools/launch.sh eko|srb [login:password]
# prints the screen shown and its texts, and writes target/<program>-start.png.
set -e
cd "$(dirname "$0")/.."
mvn -B -o -q test -Dtest="Launch#$1" -Dclm.launch="$1" ${2:+-Dclm.login="$2"} -Dsurefire.failIfNoSpecifiedTests=false \
  | sed -n "/^$1 shows/,/^window:/p"
