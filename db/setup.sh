#!/usr/bin/env bash
# Starts PostgreSQL when it is not up, creates the database "erp" afresh and loads the schema and seed rows.
set -euo pipefail
cd "$(dirname "$0")"
if ! pg_isready -h 127.0.0.1 -p 5432 -q; then
  pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql)" main start
  for i in $(seq 1 30); do pg_isready -h 127.0.0.1 -p 5432 -q && break; sleep 1; done
fi
psql -h 127.0.0.1 -U postgres -q -c "drop database if exists erp" -c "create database erp"
psql -h 127.0.0.1 -U postgres -q -v ON_ERROR_STOP=1 -d erp -f schema.sql -f data.sql
