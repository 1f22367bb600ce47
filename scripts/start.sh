#!/usr/bin/env bash
# Starts the app under Robolectric as a new install, from its manifest's launcher, with the backend replacement
# (stubs/server) running in-process and the app's endpoint setting (dev settings) pointed at it; prints what the first
# screen shows and saves a PNG of it. It runs the test LaunchRoutesTest#newInstallShowsTheFirstScreen through Maven.
#   scripts/start.sh [OUT_DIR]      (default target/start: first-screen.txt, first-screen.png)
# Extra Maven options go in MVN_OPTS_START, e.g. MVN_OPTS_START=-o for an offline run.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target/start}
mkdir -p "$OUT" && OUT=$(cd "$OUT" && pwd)
rm -f "$OUT/first-screen.txt" "$OUT/first-screen.png"
mvn -B -q ${MVN_OPTS_START:-} test -Dtest='LaunchRoutesTest#newInstallShowsTheFirstScreen' \
  -Dsurefire.failIfNoSpecifiedTests=false -Dstart.out="$OUT" # the test prints the screen's texts and the PNG's path
